package ads.inter;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * Bundles the values for one container; layoutId is boxed, so it may be null.
 */
public final class AdContainer {
    public final FrameLayout container;
    public final Context context;
    public final Integer layoutId;
    public final Function1 onReady;

    public AdContainer(Context context, Integer layoutId, FrameLayout container, Function1 onReady) {
        this.context = context;
        this.layoutId = layoutId;
        this.container = container;
        this.onReady = onReady;
    }
}
