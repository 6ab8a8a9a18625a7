/*
 * Click listener that closes the activity's langSupportDialog and then navigates back from a
 * separately supplied host activity through LanguageUtils.
 */
package app.conversation.ui;

import android.app.Activity;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import kotlin.jvm.internal.Intrinsics;

import app.utils.LanguageUtils;

public final class LanguageSupportCloseListener implements View.OnClickListener {
    public final ConversationActivity conversationActivity;
    public final Activity hostActivity;


    public LanguageSupportCloseListener(ConversationActivity conversationActivity, Activity hostActivity) {
        this.conversationActivity = conversationActivity;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!(conversationActivity.langSupportDialog == null)) {
            conversationActivity.langSupportDialog.dismiss();
            // Navigation follows the dismiss, so the dialog is closed before leaving; the host
            // activity may differ from the conversation activity that holds the dialog.
            LanguageUtils.navigateBack(hostActivity);
            return;
        }
        // An unset dialog throws UninitializedPropertyAccessException and skips navigation.
        Intrinsics.throwUninitializedPropertyAccessException("langSupportDialog");
    }
}
