/*
 * Dismisses a dialog when the back key reaches it, as a dialog key listener. Five shared instances
 * differ only in kind. Every kind from 0 to 4 runs the same check and returns false, so this
 * listener never consumes a key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    /**
     * Picks the switch branch in onKey; a kind outside 0 to 4 makes onKey throw
     * NullPointerException.
     */
    public final int kind;

    public BackKeyDismissListener(int kind) {
        this.kind = kind;
    }

    /**
     * One preset per kind; because the branches are identical, they behave the same whichever
     * dialog they are attached to.
     */
    public static final BackKeyDismissListener FIRST = new BackKeyDismissListener(0);
    public static final BackKeyDismissListener SECOND = new BackKeyDismissListener(1);
    public static final BackKeyDismissListener THIRD = new BackKeyDismissListener(2);
    public static final BackKeyDismissListener FOURTH = new BackKeyDismissListener(3);
    public static final BackKeyDismissListener FIFTH = new BackKeyDismissListener(4);

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                // The event's action is not checked, so any back key event passes; a null dialog
                // is skipped rather than dismissed.
                if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                    dialog.dismiss();
                }
                // Returning false leaves the event unconsumed, so the dialog's own key handling
                // still sees it.
                return false;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                    dialog.dismiss();
                }
                return false;
            case 2:
                if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                    dialog.dismiss();
                }
                return false;
            case 3:
                if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                    dialog.dismiss();
                }
                return false;
            case 4:
                if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
                    dialog.dismiss();
                }
                return false;
            default:
                throw null;
        }
    }
}
