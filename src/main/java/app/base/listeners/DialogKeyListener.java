package app.base.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public static final DialogKeyListener INSTANCE = new DialogKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
        // Same behavior as BackKeyDismissListener: the back key dismisses the dialog, and false is
        // returned in every case, so the key is never marked consumed.
        if (code != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return false;
    }
}
