package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.LanguageUtils;

public class QuickTranslateClickListener implements View.OnClickListener {
    public final DortaVel translation;

    public QuickTranslateClickListener(DortaVel translation) {
        this.translation = translation;
    }

    @Override
    public void onClick(View view) {
        // sourceLang and targetCode are the codes. showTranslation expects name, then code, for
        // each side, in this order.
        LanguageUtils.showTranslation(this.translation, this.translation.clipboardText, this.translation.translatedText, this.translation.sourceLanguageName, this.translation.sourceLang, this.translation.targetName, this.translation.targetCode);
    }
}
