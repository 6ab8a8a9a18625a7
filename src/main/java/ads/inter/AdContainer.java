package ads.inter;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * Bundles the values for one container; slotId is boxed, so it may be null.
 */
public final class AdContainer {
    public final FrameLayout container;
    public final Context context;
    public final Integer slotId;
    public final Function1 onReady;

    public AdContainer(Context context, Integer slotId, FrameLayout container, Function1 onReady) {
        this.context = context;
        this.slotId = slotId;
        this.container = container;
        this.onReady = onReady;
    }
}
