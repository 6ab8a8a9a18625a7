/*
 * Full-screen content callback for an interstitial ad that takes all its inputs from the
 * InterAdsConfig that created it. On dismissal it first runs the config's optional onDismissed
 * action and then may request a new ad. A failed show skips onDismissed, and a successful show
 * does nothing.
 */
package ads.inter;

import com.welsavel.adsmanager.InterAdsManagerKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterAdsCallback extends FullScreenContentCallback {

    public final InterAdsConfig config;

    public InterAdsCallback(InterAdsConfig config) {
        this.config = config;
    }


    @Override
    public void onAdDismissedFullScreenContent() {

        // onDismissed may be null, so it is checked before the call, and it runs before any reload
        // request is made.
        if (config.onDismissed != null)
            config.onDismissed.invoke();

        // Requests another ad with the same settings only when reloadAfterClose is true.
        if (config.reloadAfterClose)
            InterAdsManagerKt.loadInterstitialAd(config.context, config.placement, config.reloadAfterClose, config.onAdLoaded, config.onDismissed, null);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // Same request as in onAdDismissedFullScreenContent(), but onDismissed is not called.
        if (config.reloadAfterClose)
            InterAdsManagerKt.loadInterstitialAd(config.context, config.placement, config.reloadAfterClose, config.onAdLoaded, config.onDismissed, null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
