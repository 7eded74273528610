/*
 * Robolectric tests that launch webp and prv with a page in their intent, then check the WebView,
 * progress bar, banner request, toasts and back-button behaviour against the ad stubs. launch
 * builds each screen, and assertOpensPage drives the WebViewClient callbacks by hand because the
 * shadow WebView never loads anything itself. The back-button tests depend on the stub
 * InterstitialAd, which posts its load and its close to the main looper, so an ad only counts as
 * closed once that looper is idled.
 */
package com.Draderel.js;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Any URL will do: ShadowWebView only records what loadUrl was given and touches no network.
     */
    private static final String PAGE = "https://example.com/";

    /**
     * Package-private so that Start can reuse it. The page goes under the "links" extra, and page
     * may be null when Start's system property is missing.
     */
    static <T extends Activity> ActivityController<T> launch(Class<T> screen, String page) {
        return Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("links", page));
    }

    private static void assertOpensPage(Class<? extends Activity> screen, int webId, int progressId) throws Exception {
        Activity activity = launch(screen, PAGE).setup().get();
        WebView web = activity.findViewById(webId);
        View progress = activity.findViewById(progressId);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Reading this private field works only with the stub AdView, which keeps the last request
        // passed to loadAd. Null means adViewA never had loadAd called.
        Field request = AdView.class.getDeclaredField("request");
        request.setAccessible(true);
        assertNotNull(request.get(activity.findViewById(R.id.adViewA)));

        // A second start/finish cycle, as after following a link, must toast again, and the checks
        // after the loop see the views as the last onPageFinished left them.
        for (String page : List.of(PAGE, PAGE + "next")) {
            shadow.getWebViewClient().onPageStarted(web, page, null);
            assertEquals("Page Started Loading", ShadowToast.getTextOfLatestToast());
            shadow.getWebViewClient().onPageFinished(web, page);
            assertEquals("Page Loaded", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /**
     * The first press must leave the activity open, because the stub only posts onAdClosed. Idling
     * the main looper runs that callback, after which the activity must be finishing. This needs a
     * screen that has gone through setup().
     */
    private static void assertFinishesWhenAdCloses(Activity activity) {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webpOpensPage() throws Exception {
        assertOpensPage(webp.class, R.id.web1, R.id.prs);
    }

    @Test
    public void prvOpensPage() throws Exception {
        assertOpensPage(prv.class, R.id.sr1, R.id.progressBar);
    }

    @Test
    public void webpBackGoesBackInPageThenShowsAd() {
        webp activity = launch(webp.class, PAGE).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        // With history, the first press is expected to go back in the page and stay open. Without
        // history, the second press shows the ad, so goBack must have been called exactly once in
        // all.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        assertFinishesWhenAdCloses(activity);
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void prvBackShowsAdWithoutWalkingHistory() {
        prv activity = launch(prv.class, PAGE).setup().get();
        // History is available, yet after the ad closes prv must have called goBack zero times.
        shadowOf(activity.mWebView).setCanGoBack(true);
        assertFinishesWhenAdCloses(activity);
        assertEquals(0, shadowOf(activity.mWebView).getGoBackInvocations());
    }

    @Test
    public void backBeforeAdLoadsClosesAtOnce() {
        for (Class<? extends Activity> screen : List.of(webp.class, prv.class)) {
            // Only create() runs, not the rest of setup(), and both screens are expected to finish
            // on the first back press with no ad step. The screen name in the assertion message
            // tells which one failed.
            Activity activity = launch(screen, PAGE).create().get();
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
