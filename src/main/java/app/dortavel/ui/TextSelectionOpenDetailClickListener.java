/*
 * On click, passes the activity's selected text, translated text and both language names and codes
 * to LanguageUtils.showTranslation. The values are read at click time, not at construction, so a
 * click before a result arrives passes whatever translatedText holds then.
 * TextSelectionResultRunnable is what sets that field.
 */
package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

import app.utils.LanguageUtils;

public final class TextSelectionOpenDetailClickListener implements View.OnClickListener {
    public final TextSelectionActivity activity;

    public TextSelectionOpenDetailClickListener(TextSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TextSelectionActivity activity = this.activity;
        String selected = activity.selectedText;
        String translated = activity.translatedText;
        String sourceName = activity.sourceLangName;
        String sourceCode = activity.sourceLangCode;
        String targetName = activity.targetLangName;
        String targetCode = activity.targetLangCode;
        // The arguments alternate name then code, first for the source and then for the target.
        // Swapping any two of them still compiles.
        LanguageUtils.showTranslation(activity, selected, translated,
                sourceName, sourceCode, targetName, targetCode);
    }
}
