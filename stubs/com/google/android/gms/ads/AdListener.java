// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks that do nothing until overridden.
package com.google.android.gms.ads;

/**
 * Declares only onAdClosed, whereas the SDK's class also has callbacks such as onAdLoaded.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
