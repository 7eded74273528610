/*
 * Displays a web page whose address comes from the launching intent's "links" extra, alongside a
 * banner ad and a preloaded interstitial ad. onCreate requests both ads, then installs a
 * WebViewClient that shows a toast when a page starts and, when it finishes, hides the progress
 * bar, reveals the web view and toasts again. A back press shows the interstitial if it has loaded
 * and finishes the activity once the ad closes; otherwise default back handling runs.
 */
package com.Draderel.js;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class prv extends AppCompatActivity {

    private AdView mAdview;
    private InterstitialAd mInterstitialAd;
    private ProgressBar mProgressbar;
    WebView mWebView;

    @Override
    public void onBackPressed() {

        // The interstitial is only requested in onCreate, so if it has not finished loading yet,
        // back goes straight to the default handling.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            // Closing the ad finishes this activity, so the ad takes the place of the back press
            // instead of returning the user to the page.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    prv.this.finish();

                }
            });
        } else {
            super.onBackPressed();
        }
    }

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_prv);

            mAdview = findViewById(R.id.adViewA);
            // The interstitial must be created here, because onBackPressed dereferences it without
            // a null check.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mAdview.loadAd(new AdRequest.Builder().build());
            mWebView = findViewById(R.id.sr1);

            mProgressbar = findViewById(R.id.progressBar);
            mProgressbar.setMax(100);
            String url = getIntent().getStringExtra("links");

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Toast.makeText(prv.this, "Page Started Loading", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The progress bar stays visible until the first page finishes; onPageFinished
                    // runs for every load, so later navigations leave it hidden.
                    mProgressbar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    Toast.makeText(prv.this, "Page Loaded", Toast.LENGTH_SHORT).show();

                }
            });

            // The address is whatever the caller put under "links"; no default is supplied if the
            // extra is absent.
            mWebView.loadUrl(url);
            mWebView.getSettings().setJavaScriptEnabled(true);

        }
    }
