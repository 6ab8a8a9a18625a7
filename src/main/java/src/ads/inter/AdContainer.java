package ads.inter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Bundles the values for one container; slotId is boxed, so it may be null.
 */
public final class AdContainer {
    public final FrameLayout container;
    public final Context context;
    public final Integer slotId;
    public final a0.o.a.b onReady;

    public AdContainer(Context context, Integer slotId, FrameLayout container, a0.o.a.b onReady) {
        this.context = context;
        this.slotId = slotId;
        this.container = container;
        this.onReady = onReady;
    }
}
