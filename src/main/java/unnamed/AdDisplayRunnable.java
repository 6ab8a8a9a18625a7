/*
 * Places a native ad into a layout in one of two ways, chosen by mode, and reads the three Object
 * fields as different types in each. Mode 0 takes the ad from the NativeAdPair in binding and
 * treats container as the FrameLayout. Mode 1 treats container as the ad itself and takes the
 * layout from the AdContainer in binding. Any other mode throws.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import ads.inter.AdContainer;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welsavel.adsmanager.NativeAdPair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a native ad. It empties the target layout, binds the ad to adView, then adds
 * adView and makes the layout visible.
 */
public final class AdDisplayRunnable implements Runnable {
    public final Object binding;

    /**
     * Selects the branch in run. Values other than 0 or 1 reach the default branch and throw a
     * NullPointerException.
     */
    public final int mode;

    public final Object container;

    public final Object adView;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeAdPair nativeAdPair = (NativeAdPair) binding;
                ((FrameLayout) container).removeAllViews();
                UnifiedNativeAd nativeAd = nativeAdPair.getNativeAM();
                // If the pair holds no ad, this throws after the layout has already been emptied,
                // so the layout is left with no child.
                Intrinsics.checkNotNull(nativeAd);
                ((UnifiedNativeAdView) adView).setNativeAd(nativeAd);
                ((FrameLayout) container).addView((UnifiedNativeAdView) adView);
                ((FrameLayout) container).setVisibility(View.VISIBLE);
                return;
            case 1:
                ((AdContainer) binding).container.removeAllViews();
                // Here container is the ad, not a layout. A null ad fails the check below only
                // after the AdContainer layout has been emptied.
                UnifiedNativeAd ad = (UnifiedNativeAd) container;
                Intrinsics.checkNotNullExpressionValue(ad, "ad");
                ((UnifiedNativeAdView) adView).setNativeAd(ad);
                ((AdContainer) binding).container.addView((UnifiedNativeAdView) adView);
                ((AdContainer) binding).container.setVisibility(View.VISIBLE);
                return;
            default:
                throw null;
        }
    }

    /**
     * The argument order (mode, adView, binding, container) differs from the field order, so
     * callers must match it exactly.
     */
    public AdDisplayRunnable(int mode, Object adView, Object binding, Object container) {
        this.mode = mode;
        this.adView = adView;
        this.binding = binding;
        this.container = container;
    }
}
