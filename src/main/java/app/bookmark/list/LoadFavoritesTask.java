package app.bookmark.list;

import b0.a.e0_2;

import app.bookmark.viewmodel.BookmarkLoader;
import app.bookmark.viewmodel.BookmarkViewModel;
import app.database.dao.ActivityHelper;

import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity$a;

import java.util.Objects;

/**
 * Starts loading favorites for the owner's activity through BookmarkLoader.
 */
public final class LoadFavoritesTask implements Runnable {
    public final BookmarkActivity$a owner;

    @Override
    public final void run() {
        BookmarkViewModel viewModel = owner.activity.getViewModel();
        FavoriteListCallback callback = new FavoriteListCallback(this);
        // The callback is built first; a null view model then throws NullPointerException before
        // anything is launched.
        Objects.requireNonNull(viewModel);
        a0.o.b.d.e(callback, "favoriteList");
        ActivityHelper.launch(ActivityHelper.createScope(e0_2.b), null, 0, new BookmarkLoader(viewModel, callback, null), 3, null);

    }

    public LoadFavoritesTask(BookmarkActivity$a owner) {
        this.owner = owner;
    }

}
