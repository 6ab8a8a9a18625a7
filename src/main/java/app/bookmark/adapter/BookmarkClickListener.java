/*
 * Handles a tap on a bookmark row. In selection mode the tap toggles that row's selection;
 * otherwise it opens the saved translation, passing the item's words, language names and codes to
 * LanguageUtils.showTranslation.
 */
package app.bookmark.adapter;

import android.view.View;

import app.bookmark.viewmodel.BookmarkViewModel;
import app.database.model.HistoryItem;
import app.utils.LanguageUtils;

import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The adapter used for the mode check is the activity's field, reached through the cast;
        // adapter.activity must be a BookmarkActivity or the cast throws.
        BookmarkActivity bookmarkActivity = (BookmarkActivity) adapter.activity;

        BookmarkAdapter bookmarkAdapter = bookmarkActivity.bookmarkAdapter;
        if (bookmarkAdapter.selectionMode) {
            bookmarkAdapter.toggleSelection(position);
            return;
        }
        // The position indexes bookmarkList, the same list object BookmarkListObserver reverses
        // and gives the adapter, so it names the tapped row; a null list throws here.
        List<HistoryItem> list = bookmarkActivity.bookmarkList;
        Intrinsics.checkNotNull(list);
        HistoryItem historyItem = list.get(position);
        BookmarkViewModel viewModel = bookmarkActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(bookmarkActivity, "activity");
        Intrinsics.checkNotNullParameter(historyItem, "model");

        LanguageUtils.showTranslation(bookmarkActivity, historyItem.inputWord, historyItem.translatedWord, historyItem.srcLang, historyItem.srcCode, historyItem.targetLang, historyItem.trCode);
    }

    public BookmarkClickListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
