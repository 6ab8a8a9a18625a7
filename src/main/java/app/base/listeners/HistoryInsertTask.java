/*
 * Saves a camera translation to history with its tabs and line breaks collapsed, but only while
 * the activity's result view is visible at run time.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;
import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation.TranslationCallback;

import java.util.Objects;

public final class HistoryInsertTask implements Runnable {
    public final String original;
    public final String rawText;
    public final TranslationCallback callback;

    public HistoryInsertTask(TranslationCallback callback, String rawText, String original) {
        this.callback = callback;
        this.rawText = rawText;
        this.original = original;
    }

    @Override
    public final void run() {
        TranslationCallback callback = this.callback;
        String rawText = this.rawText;
        String original = this.original;
        Objects.requireNonNull(callback);
        // Each run of tabs, newlines or carriage returns becomes one space and the ends are
        // trimmed, e.g. "Hola\n\t mundo\r\n" becomes "Hola  mundo", double space kept; original is
        // passed on unchanged.
        String translated = rawText.replaceAll("[\\t\\n\\r]+", " ").trim();
        CameraTranslation cameraTranslation = callback.activity;
        if (cameraTranslation.isResultVisible) {
            cameraTranslation.insertHistory(original, translated);
        }
    }
}
