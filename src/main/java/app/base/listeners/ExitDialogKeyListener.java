package app.base.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ExitDialogKeyListener implements DialogInterface.OnKeyListener {
    public static final ExitDialogKeyListener instance = new ExitDialogKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4 || dialogInterface == null) {
            return false;
        }
        dialogInterface.dismiss();
        return false;
    }
}
