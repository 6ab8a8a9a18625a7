package app.base.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener2 implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener2 instance = new BackKeyDismissListener2();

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
