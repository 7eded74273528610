// Stand-in for the Google Mobile Ads SDK's InterstitialAd, with no network: it loads on a later
// turn of the main looper, and once shown is closed on a later turn, as if dismissed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit id is ignored.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The request is ignored and the load always succeeds one looper turn later, whereas the SDK
     * can fail to load.
     */
    public void loadAd(AdRequest request) {
        handler.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike the SDK, which shows nothing when no ad is loaded, this always clears loaded and
     * posts onAdClosed. The listener is read when that post runs.
     */
    public void show() {
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
