/*
 * A manual run rather than a check: it opens webp, or prv when the screen property is "prv", at
 * the URL in the links property. It prints the loaded URL and the JavaScript setting, then the
 * latest toast and which of progress bar and WebView is shown. It prints these before and after
 * calling the WebViewClient's start and finish callbacks by hand.
 */
package com.Draderel.js;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The host's part of the README's start: Robolectric stands in for Android. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Any other value of screen, or none at all, picks webp.
        boolean isWebp = !"prv".equals(System.getProperty("screen"));
        String links = System.getProperty("links");
        Class<? extends Activity> screen = isWebp ? webp.class : prv.class;
        Activity activity = ScreensTest.launch(screen, links).setup().get();
        WebView web = activity.findViewById(isWebp ? R.id.web1 : R.id.sr1);
        View progress = activity.findViewById(isWebp ? R.id.prs : R.id.progressBar);
        System.out.println("loaded " + shadowOf(web).getLastLoadedUrl()
                + ", JavaScript on: " + web.getSettings().getJavaScriptEnabled());
        print(progress, web);
        shadowOf(web).getWebViewClient().onPageStarted(web, links, null);
        print(progress, web);
        shadowOf(web).getWebViewClient().onPageFinished(web, links);
        print(progress, web);
    }

    /**
     * isShown also needs every parent visible and attached, unlike the getVisibility checks in
     * ScreensTest.
     */
    private static void print(View progress, WebView web) {
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "; progress bar shown: "
                + progress.isShown() + ", WebView shown: " + web.isShown());
    }
}
