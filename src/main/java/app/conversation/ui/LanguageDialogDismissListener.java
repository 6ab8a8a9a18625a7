/*
 * Click listener that closes the activity's langSupportDialog.
 */
package app.conversation.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageDialogDismissListener implements View.OnClickListener {
    public final ConversationActivity conversationActivity;


    public LanguageDialogDismissListener(ConversationActivity conversationActivity) {
        this.conversationActivity = conversationActivity;
    }

    @Override
    public final void onClick(View view) {
        // If the dialog was never assigned, the click throws UninitializedPropertyAccessException,
        // the same failure as reading an unset Kotlin lateinit property; the return after
        // dismissing skips this.
        if (!(conversationActivity.langSupportDialog == null)) {
            conversationActivity.langSupportDialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("langSupportDialog");
    }
}
