/*
 * Wraps the constructor arguments in one AdContainer, shared by every ad this listener receives.
 * When the ads SDK reports a loaded native ad, the ad first goes to the container's onReady
 * callback if it is set. Only then, and only when both a container and a layout id exist, is the
 * view built and shown.
 */
package ads.nativead.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ads.inter.AdContainer;
import kotlin.jvm.functions.Function1;
import unnamed.AdDisplayRunnable;

/**
 * Hands a loaded native ad to onLoaded and, when a container is given, shows it there in the
 * ad layout.
 */
public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdContainer ad;

    public NativeAdLoadedListener(Context context, Integer layout, FrameLayout container, Function1 onLoaded) {
        this.ad = new AdContainer(context, layout, container, onLoaded);
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (ad.onReady != null) {
            ad.onReady.invoke(nativeAd);
        }
        if (ad.container != null && ad.layoutId != null) {
            // attachToRoot is false, so the inflated view takes the container's layout params but
            // is not added to it here. AdDisplayRunnable receives the view unattached.
            View adView = LayoutInflater.from(ad.context).inflate(ad.layoutId, ad.container, false);
            // run() is called directly rather than posted, so the display work happens
            // synchronously on the thread that delivered the ad.
            new AdDisplayRunnable(1, adView, ad, nativeAd).run();
        }
    }
}
