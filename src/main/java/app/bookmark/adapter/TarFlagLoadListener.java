package app.bookmark.adapter;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Only onResourceReady hides the target shimmer; onLoadFailed changes nothing, so the shimmer
 * stays visible whenever onLoadFailed is the call made.
 */
public class TarFlagLoadListener implements RequestListener {

    public final BookmarkAdapter.BookmarkViewHolder holder;

    public TarFlagLoadListener(BookmarkAdapter.BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.tarShimmer.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {

        return false;
    }
}
