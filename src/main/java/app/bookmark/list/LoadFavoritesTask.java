/*
 * Runnable that starts loading bookmarks: it builds a FavoriteListCallback tied to this task and
 * launches BookmarkLoader, given the activity's view model and that callback, as a coroutine on
 * the IO dispatcher.
 */
package app.bookmark.list;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.bookmark.viewmodel.BookmarkLoader;
import app.bookmark.viewmodel.BookmarkViewModel;

import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LoadFavoritesTask implements Runnable {
    public final BookmarkActivity.DelayedListLoad owner;

    @Override
    public final void run() {
        BookmarkViewModel viewModel = owner.activity.getViewModel();
        FavoriteListCallback callback = new FavoriteListCallback(this);
        // A null view model throws here, before any coroutine is launched.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(callback, "favoriteList");
        // A new scope is built on each run; EmptyCoroutineContext adds nothing to it, and
        // CoroutineStart.DEFAULT schedules the loader at once.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkLoader(viewModel, callback));

    }

    public LoadFavoritesTask(BookmarkActivity.DelayedListLoad owner) {
        this.owner = owner;
    }

}
