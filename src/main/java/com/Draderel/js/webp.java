/*
 * Displays a browsable web page whose address arrives in the launching intent's "links" extra,
 * with a banner ad and a preloaded interstitial ad. onCreate requests both ads, then installs a
 * WebViewClient that toasts when a page starts and, on finish, hides the progress bar, shows the
 * web view and toasts again. Back presses walk the web view's history first, then show the
 * interstitial if loaded, finishing the activity when it closes, and otherwise use default
 * handling.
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

public class webp extends AppCompatActivity {

    private AdView mAdview;
    private InterstitialAd mInterstitialAd;
    private ProgressBar mProgressbar;
    WebView mWebView;

    @Override
    public void onBackPressed() {
        // Web history takes priority over the ad: after following two links from the start page,
        // two back presses return to the start page, and only the third offers the interstitial.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            // Closing the ad finishes this activity, so the user leaves instead of landing back on
            // the page.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    webp.this.finish();

                }
            });
        } else {
            super.onBackPressed();
        }
    }

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_webp);

            mAdview = findViewById(R.id.adViewA);
            // Created here because onBackPressed reads it without a null check once history is
            // exhausted.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mAdview.loadAd(new AdRequest.Builder().build());
            mWebView = findViewById(R.id.web1);

            mProgressbar = findViewById(R.id.prs);
            mProgressbar.setMax(100);
            String url = getIntent().getStringExtra("links");

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Toast.makeText(webp.this, "Page Started Loading", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This runs for every finished page, so the progress bar, hidden after the
                    // first load, is never shown again for later links.
                    mProgressbar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    Toast.makeText(webp.this, "Page Loaded", Toast.LENGTH_SHORT).show();

                }
            });

            // The caller must supply the address under "links"; the same key is read by prv.
            mWebView.loadUrl(url);
            mWebView.getSettings().setJavaScriptEnabled(true);

        }
    }
