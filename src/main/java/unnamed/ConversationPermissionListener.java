/*
 * Handles the two buttons of ConversationActivity's permission dialog, chosen by mode. Both
 * dismiss the dialog when one exists. Mode 0 then asks the Permissions library for the
 * record-audio permission, passing null as the third argument. It hands the result to a
 * SpeechPermissionCallback bound to the same activity. Mode 1 stops after dismissing.
 */
package unnamed;

import android.view.View;

import app.conversation.ui.SpeechPermissionCallback;
import com.nabinbhandari.android.permissions.Permissions;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

public final class ConversationPermissionListener implements View.OnClickListener {
    public final int mode;

    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (((ConversationActivity) host).permissionDialog != null) {
                    ((ConversationActivity) host).permissionDialog.dismiss();
                }
                // request the microphone permission
                Permissions.check((ConversationActivity) host, "android.permission.RECORD_AUDIO", null,
                        new SpeechPermissionCallback((ConversationActivity) host));
                return;
            case 1:
                if (((ConversationActivity) host).permissionDialog != null) {
                    ((ConversationActivity) host).permissionDialog.dismiss();
                }
                return;
            default:
                // Modes other than 0 or 1 throw a NullPointerException.
                throw null;
        }
    }

    public ConversationPermissionListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
