package app.bookmark.adapter;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Only onResourceReady hides the source shimmer; onLoadFailed changes nothing, so the shimmer
 * stays visible whenever onLoadFailed is the call made.
 */
public class SrcFlagLoadListener implements RequestListener {

    public final BookmarkAdapter.BookmarkViewHolder holder;

    public SrcFlagLoadListener(BookmarkAdapter.BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.srcShimmer.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {

        return false;
    }
}
