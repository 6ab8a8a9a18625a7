/*
 * Dismisses a dialog when the back key reaches it, through one shared stateless instance that any
 * dialog can use as its key listener; other keys and a null dialog are left alone.
 */
package app.conversation.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener instance = new BackKeyDismissListener();

    /**
     * Returning false leaves the event unconsumed, so default handling
     * still runs.
     */
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return false;
    }
}
