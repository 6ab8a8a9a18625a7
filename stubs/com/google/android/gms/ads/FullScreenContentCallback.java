package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads full-screen callback (not served by the registry): empty
 * callbacks for the app to override. The stand-in interstitial reports shown, then dismissed.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
