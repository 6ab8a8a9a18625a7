/*
 * Routes translation results for a TextSelectionActivity onto its UI thread. Success posts
 * TextSelectionResultRunnable with the translated text and the original text held here, and
 * failure posts TextSelectionErrorRunnable. The stored text later becomes the saved item's source.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

import app.utils.TranslateTask.TranslateListener;

public class TextSelectionCallback implements TranslateListener {
    public final String text;
    public final TextSelectionActivity activity;

    public TextSelectionCallback(TextSelectionActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onTranslationReady(String translatedText) {
        this.activity.runOnUiThread(new TextSelectionResultRunnable(this, translatedText, this.text));
    }

    @Override
    public void onTranslationFailed() {
        this.activity.runOnUiThread(new TextSelectionErrorRunnable(this));
    }
}
