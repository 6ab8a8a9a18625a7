package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads native ad (not served by the registry): the stand-in loader
 * hands out empty ads with no assets.
 */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
