/*
 * Shared stateless key listener that dismisses a dialog on the back key; it checks no key action,
 * so down and up events both dismiss, and returning false leaves the key unconsumed.
 */
package app.bookmark.list;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener INSTANCE = new BackKeyDismissListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return false;
    }

}
