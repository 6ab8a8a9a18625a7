package app.bookmark.adapter;

import android.view.View;

import y.d.a.s.w.q0;
import y.d.a.w.h.g;

/**
 * Only a hides the target shimmer; b changes nothing, so the shimmer stays visible whenever b is
 * the call made.
 */
public class TarFlagLoadListener implements y.d.a.w.d {

    public final BookmarkAdapter.BookmarkViewHolder holder;

    public TarFlagLoadListener(BookmarkAdapter.BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Object resource, Object model, g target, y.d.a.s.a dataSource, boolean isFirstResource) {
        holder.tarShimmer.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean b(q0 exception, Object model, g target, boolean isFirstResource) {

        return false;
    }
}
