package app.base.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener INSTANCE = new BackKeyDismissListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
        // Only the back key is handled; every other key passes on unconsumed.
        if (code != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Still returns false after dismissing, so the key event is not reported as consumed.
        return false;
    }
}
