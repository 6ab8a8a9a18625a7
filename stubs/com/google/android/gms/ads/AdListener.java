package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (not served by the registry): the callbacks are empty
 * so the app's subclasses override only what they need. The stand-in loads never fail, so
 * onAdFailedToLoad is not called by it.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
