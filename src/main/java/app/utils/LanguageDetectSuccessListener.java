/*
 * Handles a successful text-recognition result by deciding which callback gets its text. It takes
 * the recognized language of the last text block and calls onDetected when that equals the
 * requested code. It calls onSameLanguage with the code and text when the code belongs to another
 * language listed by LanguageUtils, and otherwise calls onError with the lang_not_detected string
 * resource. Exactly one callback runs per result.
 */
package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alvolor.all.language.speech.text.translator.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageDetectSuccessListener<TResult> implements OnSuccessListener {
    public final Activity activity;
    public final String languageCode;
    public final Function1 onError;
    public final Function2 onSameLanguage;
    public final Function1 onDetected;

    public LanguageDetectSuccessListener(Activity activity, Bitmap bitmap, String languageCode, Function1 onDetected, Function2 onSameLanguage, Function1 onError) {
        this.activity = activity;
        this.languageCode = languageCode;
        this.onDetected = onDetected;
        this.onSameLanguage = onSameLanguage;
        this.onError = onError;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        Text recognizedText = (Text) result;
        Intrinsics.checkNotNullExpressionValue(recognizedText, "mSuccess");
        Iterator blockIterator = recognizedText.getTextBlocks().iterator();
        String languageDetected = "";
        // Each block overwrites languageDetected, so the last block decides. Example: blocks in fr
        // then es give es; with no blocks it stays empty.
        while (blockIterator.hasNext()) {
            Text.TextBlock block = (Text.TextBlock) blockIterator.next();
            Intrinsics.checkNotNullExpressionValue(block, "blocks");
            String blockLanguage = block.getRecognizedLanguage();
            Intrinsics.checkNotNullExpressionValue(blockLanguage, "blocks.recognizedLanguage");
            languageDetected = blockLanguage;
        }
        // If the language matches the requested code, onDetected gets the result's text.
        if (Intrinsics.areEqual(languageDetected, this.languageCode)) {
            this.onDetected.invoke(recognizedText.getText());
        } else {
            Intrinsics.checkNotNullParameter(languageDetected, "languageDetected");
            // The codes are collected in the same order as languages, so an index found in
            // langCodes picks the matching LanguageModel. Example: if code "de" is at index 3,
            // languages.get(3) supplies the name.
            List<LanguageModel> languages = LanguageUtils.getLanguages();
            ArrayList langCodes = new ArrayList();
            Iterator<LanguageModel> languageIterator = languages.iterator();
            while (languageIterator.hasNext()) {
                String langCode = languageIterator.next().getLangCode();
                Intrinsics.checkNotNullExpressionValue(langCode, "languageModel.getLangCode()");
                langCodes.add(langCode);
            }
            int i = langCodes.indexOf(languageDetected);
            // A listed code whose model has a null name goes to onError as well.
            if ((i >= 0 ? languages.get(i).getLangName() : null) != null) {
                this.onSameLanguage.invoke(languageDetected, recognizedText.getText());
            } else {
                this.onError.invoke(this.activity.getResources().getString(R.string.lang_not_detected));
            }
        }
    }
}
