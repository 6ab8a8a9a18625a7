package app.history.adapter;

import android.graphics.Bitmap;

import a0.o.b.d;

import y.d.a.s.w.q0;
import y.d.a.w.h.g;

/**
 * Hides the source flag's shimmer once the image arrives. If the load fails, the shimmer stays
 * visible.
 */
public final class SrcFlagLoadListener implements y.d.a.w.d {
    public final HistoryAdapter.HistoryViewHolder holder;

    public SrcFlagLoadListener(HistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }

    @Override // y.d.a.w.d
    public boolean a(Object resource, Object model, g target, y.d.a.s.a dataSource, boolean z) {
        // This cast throws ClassCastException if the resource is not a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        d.e(model, "model");
        d.e(target, "target");
        d.e(dataSource, "dataSource");
        // 8 is View.GONE, so the shimmer no longer takes space next to the loaded flag.
        holder.srcShimmer.setVisibility(8);
        return false;
    }

    @Override // y.d.a.w.d
    public boolean b(q0 exception, Object model, g target, boolean z) {
        d.e(model, "model");
        d.e(target, "target");
        return false;
    }
}
