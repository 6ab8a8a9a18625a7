/*
 * Click handler that hides the translation popup and opens HistoryDetailActivity for the result
 * last shown. It reads the source and target language codes and names from PrefsHelper and stops
 * text-to-speech if it is speaking. It then trims both texts at each end and passes them as intent
 * extras, together with the four language values and a primaryId. The activity starts in a new,
 * cleared task because the context used is the service, not an activity.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class DetailOpenListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public DetailOpenListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        this.service.translatedView.setVisibility(View.INVISIBLE);
        this.service.moreIcon.setVisibility(View.GONE);
        // Each preference read falls back to an empty string, so the extras and primaryId are
        // still built when a key was never saved.
        String srcLangCode = PrefsHelper.getInstance(this.service).prefs.getString("src_lang_code", "");
        String tarLangCode = PrefsHelper.getInstance(this.service).prefs.getString("tar_lang_code", "");
        String tarLangName = PrefsHelper.getInstance(this.service).prefs.getString("tar_lang_name", "");
        String srcLangName = PrefsHelper.getInstance(this.service).prefs.getString("src_lang_name", "");
        // Speech is stopped and the flag is cleared before leaving, so the next
        // SpeakToggleListener click starts speaking instead of stopping.
        if (this.service.isSpeaking) {
            this.service.textToSpeech.stop();
            this.service.isSpeaking = false;
        }
        // ShowResultTask stores the source text in shownSourceText and the translated text in
        // shownTranslatedText. Both must be non-null, or length() throws.
        String sourceText = this.service.shownSourceText;
        String translatedText = this.service.shownTranslatedText;
        Context receiver = this.service;

        Intent intent = new Intent(receiver, HistoryDetailActivity.class);
        // Plain concatenation with no separator. For example, "hola" + "Spanish" + "English" gives
        // "holaSpanishEnglish".
        String primaryId = sourceText + srcLangName + tarLangName;
        intent.putExtra("from", "service");
        // trim characters up to ' ' from both ends
        int outputEnd = translatedText.length() - 1;
        int outputStart = 0;
        boolean outputStartFound = false;
        while (outputStart <= outputEnd) {
            boolean isBlank = translatedText.charAt(outputStartFound ? outputEnd : outputStart) <= ' ';
            if (!outputStartFound) {
                if (!isBlank) {
                    outputStartFound = true;
                } else {
                    outputStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                outputEnd--;
            }
        }
        intent.putExtra("outputWord", translatedText.subSequence(outputStart, outputEnd + 1).toString());
        // The same trim is applied to the source text. primaryId above was built from the
        // untrimmed source.
        int inputEnd = sourceText.length() - 1;
        int inputStart = 0;
        boolean inputStartFound = false;
        while (inputStart <= inputEnd) {
            boolean isBlank = sourceText.charAt(inputStartFound ? inputEnd : inputStart) <= ' ';
            if (!inputStartFound) {
                if (!isBlank) {
                    inputStartFound = true;
                } else {
                    inputStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                inputEnd--;
            }
        }
        intent.putExtra("inputWord", sourceText.subSequence(inputStart, inputEnd + 1).toString());
        intent.putExtra("srcLangName", srcLangName);
        intent.putExtra("tarLangName", tarLangName);
        intent.putExtra("tarLangCode", tarLangCode);
        intent.putExtra("srcLangCode", srcLangCode);
        intent.putExtra("primaryId", primaryId);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TASK finishes
        // whatever was already in that activity's task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        receiver.startActivity(intent);

    }
}
