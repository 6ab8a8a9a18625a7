/*
 * Holds the settings for one interstitial request. As a no-argument Kotlin function, it builds a
 * new InterAdsCallback bound to itself each time it is invoked, so the callback and any reload
 * share the same context, placement and handlers.
 */
package ads.inter;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterAdsConfig extends Lambda implements Function0 {

    public final Context context;

    public final Function0 onDismissed;


    public final boolean reloadAfterClose;

    public final AdPlacement placement;

    public final Function1 onAdLoaded;


    @Override
    public Object invoke() {
        return new InterAdsCallback(this);
    }



    public InterAdsConfig(Context context, Function0 onDismissed, boolean reloadAfterClose, AdPlacement placement, Function1 onAdLoaded) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.context = context;
        this.onDismissed = onDismissed;
        this.reloadAfterClose = reloadAfterClose;
        this.placement = placement;
        this.onAdLoaded = onAdLoaded;
    }

}
