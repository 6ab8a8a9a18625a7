package app.conversation.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyCloseListener implements DialogInterface.OnKeyListener {
    public static final BackKeyCloseListener instance = new BackKeyCloseListener();

    /**
     * Returning false leaves the event unconsumed, so default back
     * handling still runs.
     */
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return false;
    }
}
