/*
 * Click listener that closes the dialog given at construction, whatever view was clicked.
 */
package app.base.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog targetDialog) {
        this.dialog = targetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
