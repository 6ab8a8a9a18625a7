/*
 * Receives a translation task's outcome for one input and language pair. It moves the handling of
 * that outcome onto the activity's UI thread, whichever thread the task reports from.
 */
package app.conversation.ui;

import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import unnamed.ActionRunnable;
import unnamed.UiUpdateRunnable;

import app.utils.TranslateTask;

public final class ConversationTranslationCallback implements TranslateTask.TranslateListener {
    public final ConversationActivity conversationActivity;
    public final String input;
    public final String fromCode;
    public final String toCode;


    public ConversationTranslationCallback(ConversationActivity conversationActivity, String input, String fromCode, String toCode) {
        this.conversationActivity = conversationActivity;
        this.input = input;
        this.fromCode = fromCode;
        this.toCode = toCode;
    }

    @Override
    public void onTranslationFailed() {
        conversationActivity.runOnUiThread(new UiUpdateRunnable(15, this));
    }

    @Override
    public void onTranslationReady(String translatedText) {
        // The runnable gets this callback along with the translated text, so it can reach the
        // activity, the input and both language codes.
        conversationActivity.runOnUiThread(new ActionRunnable(1, this, translatedText));
    }
}
