package ads.inter;

import android.content.Context;

/**
 * Fixed at construction and passed to every callback it creates.
 */
public final class InterAdsConfig extends a0.o.b.e implements a0.o.a.a {

    public final Context context;

    public final a0.o.a.a onDismissed;


    public final boolean showAd;

    public final AdPlacement placement;

    public final a0.o.a.b onAdLoaded;


    /**
     * Each call builds a new callback bound to this config, never a shared one.
     */
    @Override
    public Object a() {
        return new InterAdsCallback(this);
    }



    public InterAdsConfig(Context context, a0.o.a.a onDismissed, boolean showAd, AdPlacement placement, a0.o.a.b onAdLoaded) {
        super(0);
        this.context = context;
        this.onDismissed = onDismissed;
        this.showAd = showAd;
        this.placement = placement;
        this.onAdLoaded = onAdLoaded;
    }

}
