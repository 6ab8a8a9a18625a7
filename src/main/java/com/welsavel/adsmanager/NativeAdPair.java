package com.welsavel.adsmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.AdDisplayRunnable;

/**
 * A loaded native ad and the way it is shown in a list row.
 */
public final class NativeAdPair {
    private final UnifiedNativeAd nativeAM;

    public NativeAdPair(UnifiedNativeAd nativeAM) {
        this.nativeAM = nativeAM;
    }

    public UnifiedNativeAd getNativeAM() {
        return nativeAM;
    }

    /** Inflates the ad layout, whose root is a UnifiedNativeAdView, and shows the ad in the container. */
    public void populate(Context context, int layout, FrameLayout container) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layout, container, false);
        new AdDisplayRunnable(0, adView, this, container).run();
    }
}
