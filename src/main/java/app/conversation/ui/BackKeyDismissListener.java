package app.conversation.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener instance = new BackKeyDismissListener();

    /**
     * keyCode 4 is KEYCODE_BACK. Returning false leaves the event unconsumed, so default handling
     * still runs.
     */
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == 4 && dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return false;
    }
}
