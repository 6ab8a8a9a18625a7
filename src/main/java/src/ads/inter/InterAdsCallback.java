package ads.inter;

import com.welsavel.adsmanager.InterAdsManagerKt;

import y.h.b.b.a.k;

public final class InterAdsCallback extends k {

    public final InterAdsConfig config;

    public InterAdsCallback(InterAdsConfig config) {
        this.config = config;
    }


    @Override
    public void a() {

        // The dismiss listener, if set, runs before the next ad is requested.
        if (config.onDismissed != null)
            config.onDismissed.a();

        // Requests another ad with the same settings only when showAd is true.
        if (config.showAd)
            InterAdsManagerKt.a(config.context, config.placement, config.showAd, config.onAdLoaded, config.onDismissed, null, 16);

    }

    @Override
    public void b(y.h.b.b.a.a p0) {
        // Same request as in a(), but onDismissed is not called.
        if (config.showAd)
            InterAdsManagerKt.a(config.context, config.placement, config.showAd, config.onAdLoaded, config.onDismissed, null, 16);
    }

    /**
     * Does nothing.
     */
    @Override
    public void c() {
    }
}
