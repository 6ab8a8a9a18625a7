/*
 * Handles the two buttons of BookmarkActivity's clear dialog, chosen by mode. Both dismiss the
 * dialog when one exists. Mode 0 then marks every adapter item selected, turns on selection mode
 * and calls deleteSelectedBookmarks. Mode 1 stops after dismissing.
 */
package unnamed;

import android.view.View;

import app.bookmark.adapter.BookmarkAdapter;
import app.database.model.HistoryItem;
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

public final class ClearBookmarksDialogListener implements View.OnClickListener {
    public final int mode;

    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (((BookmarkActivity) host).clearDialog != null) {
                    ((BookmarkActivity) host).clearDialog.dismiss();
                }
                BookmarkAdapter bookmarkAdapter = ((BookmarkActivity) host).bookmarkAdapter;
                // Every item is marked selected before the delete call, so the selection-based
                // delete gets the whole list. An empty list leaves nothing marked.
                for (HistoryItem historyItem: bookmarkAdapter.items) {
                    historyItem.isSelected = true;

                }
                bookmarkAdapter.setSelectionMode(true);
                BookmarkActivity.deleteSelectedBookmarks((BookmarkActivity) host);
                return;
            case 1:
                if (((BookmarkActivity) host).clearDialog != null) {
                    ((BookmarkActivity) host).clearDialog.dismiss();
                }
                return;
            default:
                // Modes other than 0 or 1 throw a NullPointerException.
                throw null;
        }
    }

    public ClearBookmarksDialogListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
