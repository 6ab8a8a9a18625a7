package ads.inter;

import android.view.View;
import android.widget.FrameLayout;

import y.h.b.b.a.l;

public final class BannerAdListener extends y.h.b.b.a.c {


    public final a0.o.a.a onFailed;
    public final FrameLayout container;

    public BannerAdListener(a0.o.a.a onFailed, FrameLayout container) {
        this.onFailed = onFailed;
        this.container = container;
    }

    @Override
    public void b() {
        // Only logged.
        f0.a.b.a("onAdClosed ");
    }

    @Override
    public void c(l errorCode) {
        a0.o.b.d.e(errorCode, "errorCode");

        // onFailed runs before the container is hidden and emptied; each step is skipped when its
        // target is null.
        if (onFailed != null)
            onFailed.a();

        if (container != null)
            container.setVisibility(View.GONE);

        if (container != null)
            container.removeAllViews();
    }
}
