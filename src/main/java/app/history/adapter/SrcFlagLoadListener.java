/*
 * Glide request listener for a history row's source flag. When the bitmap is ready it hides that
 * row's source shimmer, and on failure it leaves the shimmer showing.
 */
package app.history.adapter;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SrcFlagLoadListener implements RequestListener {
    /**
     * The holder whose shimmer is hidden; one listener is created per bind, so it refers to the
     * row being bound.
     */
    public final HistoryAdapter.HistoryViewHolder holder;

    public SrcFlagLoadListener(HistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Gone, not invisible, so the shimmer no longer takes space next to the loaded flag.
        holder.srcShimmer.setVisibility(View.GONE);
        // Returning false lets Glide still deliver the bitmap to the flag ImageView as usual.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false leaves failure handling to Glide's target.
        return false;
    }
}
