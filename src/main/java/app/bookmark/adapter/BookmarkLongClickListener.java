/*
 * A long press on a row enters selection mode and selects that row; once the mode is on, long
 * presses change nothing.
 */
package app.bookmark.adapter;

import android.view.View;

import app.database.model.HistoryItem;

import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

public final class BookmarkLongClickListener implements View.OnLongClickListener {
    public final BookmarkAdapter adapter;
    public final HistoryItem item;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        HistoryItem historyItem = item;
        int itemId = historyItem.id;
        BookmarkAdapter bookmarkAdapter = ((BookmarkActivity) adapter.activity).bookmarkAdapter;
        if (!bookmarkAdapter.selectionMode) {
            bookmarkAdapter.setSelectionMode(true);
            // If the row's flag was still set, this toggle clears it and, with no other row
            // selected, the mode switches straight back off.
            bookmarkAdapter.toggleSelection(position);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public BookmarkLongClickListener(BookmarkAdapter adapter, HistoryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

}
