/*
 * Glide request listener for a history row's target flag, mirroring the source one. A loaded
 * bitmap hides the target shimmer, while a failed load changes nothing in the row.
 */
package app.history.adapter;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class TarFlagLoadListener implements RequestListener {
    /**
     * Captured at bind time by onBindViewHolder, which passes the holder whose target flag view
     * this request fills.
     */
    public final HistoryAdapter.HistoryViewHolder holder;

    public TarFlagLoadListener(HistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // The shimmer is hidden so it stops covering the target flag.
        holder.tarShimmer.setVisibility(View.GONE);
        // Returning false lets Glide go on and set the bitmap on the target flag view.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        // Not consuming the failure lets the target's own failure handling run.
        return false;
    }
}
