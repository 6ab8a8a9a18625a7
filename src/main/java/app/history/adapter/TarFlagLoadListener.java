package app.history.adapter;

import android.graphics.Bitmap;

import a0.o.b.d;

import y.d.a.s.w.q0;
import y.d.a.w.h.g;

/**
 * Hides the target flag's shimmer once the image arrives. If the load fails, the shimmer is left
 * visible.
 */
public final class TarFlagLoadListener implements y.d.a.w.d {
    public final HistoryAdapter.HistoryViewHolder holder;

    public TarFlagLoadListener(HistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }

    @Override // y.d.a.w.d
    public boolean a(Object resource, Object model, g target, y.d.a.s.a dataSource, boolean isFirstResource) {
        // This cast throws ClassCastException if the resource is not a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        d.e(model, "model");
        d.e(target, "target");
        d.e(dataSource, "dataSource");
        // 8 is View.GONE, so the shimmer stops covering the target flag.
        holder.tarShimmer.setVisibility(8);
        return false;
    }

    @Override // y.d.a.w.d
    public boolean b(q0 exception, Object model, g target, boolean isFirstResource) {
        d.e(model, "model");
        d.e(target, "target");
        return false;
    }
}
