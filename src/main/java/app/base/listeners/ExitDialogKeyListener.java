/*
 * Dismisses any dialog it is set on when the Back key arrives. The listener keeps no state, so the
 * single shared instance can serve every dialog.
 */
package app.base.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ExitDialogKeyListener implements DialogInterface.OnKeyListener {
    public static final ExitDialogKeyListener instance = new ExitDialogKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || dialogInterface == null) {
            return false;
        }
        dialogInterface.dismiss();
        // False is returned even after dismissing, so the key event is not consumed and the
        // dialog's own Back handling still runs.
        return false;
    }
}
