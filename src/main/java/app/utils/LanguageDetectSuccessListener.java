package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LanguageDetectSuccessListener<TResult> implements y.h.b.b.m.g {
    public final Activity activity;
    public final String languageCode;
    public final a0.o.a.b onError;
    public final a0.o.a.c onSameLanguage;
    public final a0.o.a.b onDetected;

    public LanguageDetectSuccessListener(Activity activity, Bitmap bitmap, String languageCode, a0.o.a.b onDetected, a0.o.a.c onSameLanguage, a0.o.a.b onError) {
        this.activity = activity;
        this.languageCode = languageCode;
        this.onDetected = onDetected;
        this.onSameLanguage = onSameLanguage;
        this.onError = onError;
    }

    @Override // y.h.b.b.m.g
    public void a(Object result) {
        // The result's block list is read as it stands; an empty list leaves languageDetected as
        // "".
        y.h.f.b.b.e deviceLangulage = (y.h.f.b.b.e) result;
        a0.o.b.d.d(deviceLangulage, "mSuccess");
        Iterator blockIterator = Collections.unmodifiableList(deviceLangulage.a).iterator();
        String languageDetected = "";
        while (blockIterator.hasNext()) {
            y.h.f.b.b.c block = (y.h.f.b.b.d) blockIterator.next();
            a0.o.b.d.d(block, "blocks");
            String mLang = block.b;
            a0.o.b.d.d(mLang, "blocks.recognizedLanguage");
            // Only the last block's language is kept. Earlier blocks are overwritten.
            languageDetected = mLang;
        }
        // If the language matches the requested code, onDetected gets the result's b value.
        if (a0.o.b.d.a(languageDetected, this.languageCode)) {
            this.onDetected.d(deviceLangulage.b);
        } else {
            a0.o.b.d.e(languageDetected, "languageDetected");
            List<LanguageModel> languages = LanguageUtils.getLanguages();
            ArrayList langCodes = new ArrayList();
            Iterator<LanguageModel> languageIterator = languages.iterator();
            while (languageIterator.hasNext()) {
                String langCode = languageIterator.next().getLangCode();
                a0.o.b.d.d(langCode, "languageModel.getLangCode()");
                langCodes.add(langCode);
            }
            // indexOf works because langCodes is built in the same order as languages, so index i
            // is the same language in both.
            int i = langCodes.indexOf(languageDetected);
            // A known but different language goes to onSameLanguage with the code and text. An
            // unlisted code ends in onError.
            if ((i >= 0 ? languages.get(i).getLangName() : null) != null) {
                this.onSameLanguage.c(languageDetected, deviceLangulage.b);
            } else {
                this.onError.d(this.activity.getResources().getString(R.string.lang_not_detected));
            }
        }
    }
}
