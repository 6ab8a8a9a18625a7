/*
 * Kotlin callback that receives the bookmark LiveData, observes it for the bookmark screen, and
 * hides that screen's progress layout, returning Unit.
 */
package app.bookmark.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.RelativeLayout;
import android.view.View;

import androidx.lifecycle.LiveData;

public final class FavoriteListCallback extends Lambda implements Function1 {
    public final LoadFavoritesTask loader;

    @Override
    public Object invoke(Object obj) {
        LiveData liveData = (LiveData) obj;
        Intrinsics.checkNotNullParameter(liveData, "liveDataList");
        // The activity is the lifecycle owner, so updates arrive only while it is started and the
        // observer is removed on destroy; each invoke adds another observer.
        liveData.observe(this.loader.owner.activity, new BookmarkListObserver<>(this));
        RelativeLayout relativeLayout = (RelativeLayout) this.loader.owner.activity._$_findCachedViewById(com.alvolor.all.language.speech.text.translator.R.id.layout_progress_bookmark);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_progress_bookmark");
        relativeLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public FavoriteListCallback(LoadFavoritesTask loader) {
        super(1);
        this.loader = loader;
    }
}
