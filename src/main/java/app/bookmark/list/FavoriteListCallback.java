package app.bookmark.list;

import a0.j;
import a0.o.b.e;

import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

public final class FavoriteListCallback extends e implements a0.o.a.b {
    public final LoadFavoritesTask loader;

    @Override
    public Object d(Object obj) {
        LiveData liveData = (LiveData) obj;
        a0.o.b.d.e(liveData, "liveDataList");
        // A new observer is built on every call.
        BookmarkListObserver<Object> bookmarkListObserver = new BookmarkListObserver<>(this);
        liveData.d(this.loader.owner.activity, bookmarkListObserver);
        RelativeLayout relativeLayout = (RelativeLayout) this.loader.owner.activity._$_findCachedViewById(com.alvolor.all.language.speech.text.translator.R.id.layout_progress_bookmark);
        a0.o.b.d.d(relativeLayout, "layout_progress_bookmark");
        // The progress layout is hidden as soon as the observer is handed over, not when the first
        // list arrives.
        relativeLayout.setVisibility(8);
        return j.a;
    }

    public FavoriteListCallback(LoadFavoritesTask loader) {
        super(1);
        this.loader = loader;
    }
}
