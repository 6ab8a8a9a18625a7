package unnamed;

import android.app.Dialog;
import android.view.View;

import b0.a.e0_2;

import app.base.listeners.ClearConversationHistoryCoroutine;
import app.base.listeners.ClearTranslationCacheCoroutine;
import app.database.dao.ActivityHelper;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;

import java.util.Objects;

/**
 * Type 0 confirms clearing and type 1 cancels. Target must be a SettingsActivity for both.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // The dialog is dismissed first; a null dialog is skipped and clearing still runs.
            case 0: {
                Dialog dialog = ((SettingsActivity) target).clearHistoryDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                SettingsActivity activity = (SettingsActivity) target;
                // A null activity throws here, before either job is launched.
                Objects.requireNonNull(activity);
                b0.a.v dispatcher = e0_2.b;
                // The cache and the conversation history are cleared by two separate launches on
                // the same dispatcher.
                ActivityHelper.launch(ActivityHelper.scope(dispatcher), null, 0, new ClearTranslationCacheCoroutine(activity, null), 3, null);
                ActivityHelper.launch(ActivityHelper.scope(dispatcher), null, 0, new ClearConversationHistoryCoroutine(activity, null), 3, null);
                return;
            }
            case 1: {
                Dialog dialog = ((SettingsActivity) target).clearHistoryDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
