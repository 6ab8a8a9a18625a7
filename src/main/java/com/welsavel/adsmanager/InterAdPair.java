package com.welsavel.adsmanager;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A loaded interstitial ad, kept until it is shown.
 */
public final class InterAdPair {
    private final InterstitialAd interAM;

    public InterAdPair(InterstitialAd interAM) {
        this.interAM = interAM;
    }

    public InterstitialAd getInterAM() {
        return interAM;
    }

    public boolean isLoaded() {
        return interAM != null;
    }

    /** Shows the ad over the activity; false when there is none to show. */
    public boolean showAd(Activity activity) {
        if (interAM == null) {
            return false;
        }
        interAM.show(activity);
        return true;
    }
}
