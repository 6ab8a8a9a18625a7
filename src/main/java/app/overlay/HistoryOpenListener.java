package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Closes the result popup and opens HistoryDetailActivity for the last shown result.
 */
public final class HistoryOpenListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public HistoryOpenListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        this.service.translatedView.setVisibility(View.INVISIBLE);
        this.service.moreIcon.setVisibility(View.GONE);
        // Missing preferences default to "". Blank language names or codes are passed on
        // unchanged.
        String src_lang_code = PrefsHelper.getInstance(this.service).prefs.getString("src_lang_code", "");
        String tar_lang_code = PrefsHelper.getInstance(this.service).prefs.getString("tar_lang_code", "");
        String tar_lang_name = PrefsHelper.getInstance(this.service).prefs.getString("tar_lang_name", "");
        String src_lang_name = PrefsHelper.getInstance(this.service).prefs.getString("src_lang_name", "");
        // Stops speech before leaving, so audio does not keep playing over the detail screen.
        if (this.service.isSpeaking) {
            this.service.textToSpeech.stop();
            this.service.isSpeaking = false;
        }
        // ShowResultTask stores the language in cachedSourceCode and the translated text in
        // cachedTargetCode. inputWord and outputWord follow from that. Both must be non-null, or
        // length() throws.
        String word2 = this.service.cachedSourceCode;
        String word = this.service.cachedTargetCode;
        Context receiver = this.service;

        Intent intent = new Intent(receiver, HistoryDetailActivity.class);
        // Plain concatenation with no separator. For example, "es" + "Spanish" + "English" gives
        // "esSpanishEnglish".
        String primaryId = word2 + src_lang_name + tar_lang_name;
        intent.putExtra("from", "service");
        // trim characters up to ' ' from both ends
        int outputEnd = word.length() - 1;
        int outputStart = 0;
        boolean outputStartFound = false;
        while (outputStart <= outputEnd) {
            boolean isBlank = word.charAt(outputStartFound ? outputEnd : outputStart) <= ' ';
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
        intent.putExtra("outputWord", word.subSequence(outputStart, outputEnd + 1).toString());
        int inputEnd = word2.length() - 1;
        int inputStart = 0;
        boolean inputStartFound = false;
        while (inputStart <= inputEnd) {
            boolean isBlank = word2.charAt(inputStartFound ? inputEnd : inputStart) <= ' ';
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
        intent.putExtra("inputWord", word2.subSequence(inputStart, inputEnd + 1).toString());
        intent.putExtra("srcLangName", src_lang_name);
        intent.putExtra("tarLangName", tar_lang_name);
        intent.putExtra("tarLangCode", tar_lang_code);
        intent.putExtra("srcLangCode", src_lang_code);
        intent.putExtra("primaryId", primaryId);
        // A Service is not an Activity, so NEW_TASK is required here. CLEAR_TASK also clears the
        // task the activity opens into.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        receiver.startActivity(intent);

    }
}
