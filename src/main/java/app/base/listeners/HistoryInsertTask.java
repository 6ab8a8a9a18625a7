package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;
import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation.TranslationCallback;

import java.util.Objects;

public final class HistoryInsertTask implements Runnable {
    public final String $original;
    public final String $rawText;
    public final TranslationCallback this$0;

    public HistoryInsertTask(TranslationCallback $outer, String str, String str2) {
        this.this$0 = $outer;
        this.$rawText = str;
        this.$original = str2;
    }

    @Override
    public final void run() {
        TranslationCallback $receiver = this.this$0;
        String str = this.$rawText;
        String str2 = this.$original;
        Objects.requireNonNull($receiver);
        // Runs of tabs, newlines and carriage returns become one space, then both ends are
        // trimmed: "a\n\tb \n" gives "a b".
        String translated = str.replaceAll("[\\t\\n\\r]+", " ").trim();
        CameraTranslation cameraTranslation = $receiver.this$0;
        // History is saved only while the result dialog is visible, otherwise the text is dropped.
        // The original goes first, the cleaned text second.
        if (cameraTranslation.isResultVisible) {
            cameraTranslation.insertHistory(str2, translated);
        }
    }
}
