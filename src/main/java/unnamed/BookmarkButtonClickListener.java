/*
 * Routes clicks on bookmark-screen views to the BookmarkActivity held as target. Type chooses the
 * action: show the clear dialog, go back, or delete the selected bookmarks through the activity's
 * static helper.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

public final class BookmarkButtonClickListener implements View.OnClickListener {
    /**
     * Types 1 and 2 both call onBackPressed; a type outside 0 to 3 throws NullPointerException on
     * click.
     */
    public final int type;
    public final Object target;

    public BookmarkButtonClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Dialog dialog = ((BookmarkActivity) target).clearDialog;
                // clearDialog may be unset, and then this click does nothing.
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 1: {
                ((BookmarkActivity) target).onBackPressed();
                return;
            }
            case 2: {
                ((BookmarkActivity) target).onBackPressed();
                return;
            }
            case 3: {
                BookmarkActivity.deleteSelectedBookmarks((BookmarkActivity) target);
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
