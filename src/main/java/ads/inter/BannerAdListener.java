/*
 * Handles banner ad events. A failed load runs the optional failure callback, then hides and
 * empties the host container, while a closed ad is only logged.
 */
package ads.inter;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BannerAdListener extends AdListener {


    public final Function0 onFailed;
    public final FrameLayout container;

    public BannerAdListener(Function0 onFailed, FrameLayout container) {
        this.onFailed = onFailed;
        this.container = container;
    }

    @Override
    public void onAdClosed() {
        // Only logged.
        Timber.d("onAdClosed ");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        // A null error throws here, before onFailed or the container are touched.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");

        // onFailed runs before the container is hidden and emptied; each step is skipped when its
        // target is null.
        if (onFailed != null)
            onFailed.invoke();

        if (container != null)
            container.setVisibility(View.GONE);

        // Clearing the children after hiding leaves the container empty as well as gone.
        if (container != null)
            container.removeAllViews();
    }
}
