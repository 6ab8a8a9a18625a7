/*
 * A click hands the activity's clipboard text, its translation, and the source and target language
 * names and codes to LanguageUtils.showTranslation.
 */
package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.LanguageUtils;

public class QuickOpenDetailClickListener implements View.OnClickListener {
    public final DortaVel activity;

    public QuickOpenDetailClickListener(DortaVel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity's fields are read at click time, so the values passed are those current
        // when clicked.
        LanguageUtils.showTranslation(this.activity, this.activity.clipboardText, this.activity.translatedText, this.activity.sourceLanguageName, this.activity.sourceLang, this.activity.targetName, this.activity.targetCode);
    }
}
