/*
 * Receives the outcome of an interstitial load. On success it attaches a full-screen callback
 * built from the shared config, so a dismissal can request the next ad, and then hands the ad,
 * wrapped in an InterAdPair, to onAdLoaded.
 */
package ads.inter;

import com.welsavel.adsmanager.InterAdPair;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InterAdLoadCallback extends InterstitialAdLoadCallback {


    public final InterAdsConfig config;

    public final Function1 onAdLoaded;

    public InterAdLoadCallback(InterAdsConfig config, Function1 onAdLoaded) {
        this.config = config;
        this.onAdLoaded = onAdLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The label "p0" is the parameter name reported if error is null.
        Intrinsics.checkNotNullParameter(error, "p0");
        // Failures are only logged; onAdLoaded is not called on this path.
        Timber.d("onFailed" + " Inter AM " + error.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // requireNonNull throws if config is null.
        Objects.requireNonNull(config);
        // Each loaded ad gets a new callback, set before onAdLoaded runs, so it is already in
        // place when the receiver shows the ad.
        ad.setFullScreenContentCallback(new InterAdsCallback(config));


        if (onAdLoaded != null)
            onAdLoaded.invoke(new InterAdPair(ad));
    }


}
