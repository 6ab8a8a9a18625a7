/*
 * Keeps no state of its own: every branch reads and writes HistoryDetailActivity's fields and
 * views directly. The speaker modes share isInputSpeaking and isTranslationSpeaking with
 * UiUpdateRunnable, which sets them when playback starts or ends. A click stops the word that is
 * playing, or stops the other word before starting its own, so one click starts at most one word.
 * The bookmark mode keeps isBookmarked, the star tint and the stored item for primaryId in step.
 * The premium mode throttles clicks through lastClickTime.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;
import app.utils.LanguageUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for HistoryDetailActivity. Mode 0 goes back, 1 toggles the bookmark, 2 and 3 copy
 * the input and output words, 4 and 5 speak them, and 6 opens the premium screen.
 */
public final class HistoryDetailClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values outside 0 to 6 reach the default branch and throw a
     * NullPointerException.
     */
    public final int mode;

    /**
     * Cast to HistoryDetailActivity at every use, so a host of another type fails with
     * ClassCastException only when clicked.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((HistoryDetailActivity) host).onBackPressed();
                return;
            case 1:
                // isBookmarked holds the bookmarked state. When it is set, the click removes the
                // bookmark and shows the unchecked star. Otherwise the click bookmarks with the
                // yellow star and a toast.
                if (((HistoryDetailActivity) host).isBookmarked) {
                    ((ImageView) ((HistoryDetailActivity) host)._$_findCachedViewById(R.id.ivBookmarkStarDetail)).setColorFilter(ContextCompat.getColor((HistoryDetailActivity) host, R.color.color_star_un_checked), PorterDuff.Mode.MULTIPLY);
                    ((HistoryDetailActivity) host).isBookmarked = false;
                    ((HistoryDetailActivity) host).updateBookmarkItem(((HistoryDetailActivity) host).primaryId, false);
                    // Returning here keeps the adding steps below from running on the same click,
                    // so each click flips the bookmark state once.
                    return;
                }
                ((HistoryDetailActivity) host).isBookmarked = true;
                ((ImageView) ((HistoryDetailActivity) host)._$_findCachedViewById(R.id.ivBookmarkStarDetail)).setColorFilter(ContextCompat.getColor((HistoryDetailActivity) host, R.color.color_star_favorite_yellow), PorterDuff.Mode.MULTIPLY);
                String string = ((HistoryDetailActivity) host).getResources().getString(R.string.bookmark_saved);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.bookmark_saved)");
                // Only adding shows a toast; removal is silent. The stored item is updated after
                // the toast, with isBookmarked, which is true at this point.
                LanguageUtils.showToast((HistoryDetailActivity) host, string);

                ((HistoryDetailActivity) host).updateBookmarkItem(((HistoryDetailActivity) host).primaryId, ((HistoryDetailActivity) host).isBookmarked);
                return;
            case 2:
                // copyToClipboard is static and takes the activity explicitly. Modes 2 and 3
                // differ only in passing inputWord or outputWord.
                HistoryDetailActivity.copyToClipboard((HistoryDetailActivity) host, ((HistoryDetailActivity) host).inputWord);
                return;
            case 3:
                HistoryDetailActivity.copyToClipboard((HistoryDetailActivity) host, ((HistoryDetailActivity) host).outputWord);
                return;
            case 4:
                // Without source speech support, the click only shows a toast and leaves both
                // speaking flags and icons as they were.
                if (((HistoryDetailActivity) host).srcSpeechSupported) {
                    // STOPPING TTS
                    if (((HistoryDetailActivity) host).isInputSpeaking) {
                        // inputTts can be null, so stop is guarded. The flag and the black speaker
                        // icon are reset either way, so the next click starts speech again.
                        if (((HistoryDetailActivity) host).inputTts != null) {
                            ((HistoryDetailActivity) host).inputTts.stop();
                        }
                        ((HistoryDetailActivity) host).isInputSpeaking = false;
                        ((ImageView) ((HistoryDetailActivity) host)._$_findCachedViewById(R.id.iv_speak_input_word_detail)).setImageResource(R.drawable.ic_speaker_black);
                        // A click during input playback only stops it and never restarts it.
                        return;
                    }
                    // INITIATING TTS FOR SPEAKING INPUT WORD
                    if (((HistoryDetailActivity) host).isTranslationSpeaking) {
                        // If the translated word is playing, it is stopped and its flag and white
                        // icon are reset before speakInputWord runs. In both branches
                        // speakInputWord is called once.
                        if (((HistoryDetailActivity) host).targetTts != null) {
                            ((HistoryDetailActivity) host).targetTts.stop();
                        }
                        ((HistoryDetailActivity) host).isTranslationSpeaking = false;
                        ((ImageView) ((HistoryDetailActivity) host)._$_findCachedViewById(R.id.iv_speak_translated_word_detail)).setImageResource(R.drawable.ic_speaker_white);
                        ((HistoryDetailActivity) host).speakInputWord();
                    } else {
                        ((HistoryDetailActivity) host).speakInputWord();
                    }
                } else {
                    String unavailableMessage = ((HistoryDetailActivity) host).getResources().getString(R.string.speaker_not_available);
                    Intrinsics.checkNotNullExpressionValue(unavailableMessage, "resources.getString(R.st\u2026ng.speaker_not_available)");
                    LanguageUtils.showToast((HistoryDetailActivity) host, unavailableMessage);
                }
                return;
            // Mirror of mode 4 with inputTts and targetTts, and isInputSpeaking and isTranslationSpeaking,
            // swapped.
            case 5:
                // Gated on tarSpeechSupported. When it interrupts the input word, it restores that
                // word's black icon, just as mode 4 restores the white translated icon.
                if (((HistoryDetailActivity) host).tarSpeechSupported) {
                    // STOPPING TTS
                    if (((HistoryDetailActivity) host).isTranslationSpeaking) {
                        if (((HistoryDetailActivity) host).targetTts != null) {
                            ((HistoryDetailActivity) host).targetTts.stop();
                        }
                        ((HistoryDetailActivity) host).isTranslationSpeaking = false;
                        ((ImageView) ((HistoryDetailActivity) host)._$_findCachedViewById(R.id.iv_speak_translated_word_detail)).setImageResource(R.drawable.ic_speaker_white);
                        return;
                    }
                    // INITIATING TTS FOR SPEAKING OUTPUT WORD
                    if (((HistoryDetailActivity) host).isInputSpeaking) {
                        if (((HistoryDetailActivity) host).inputTts != null) {
                            ((HistoryDetailActivity) host).inputTts.stop();
                        }
                        ((HistoryDetailActivity) host).isInputSpeaking = false;
                        ((ImageView) ((HistoryDetailActivity) host)._$_findCachedViewById(R.id.iv_speak_input_word_detail)).setImageResource(R.drawable.ic_speaker_black);
                        ((HistoryDetailActivity) host).speakTranslatedWord();
                    } else {
                        ((HistoryDetailActivity) host).speakTranslatedWord();
                    }
                } else {
                    String unavailableMessage = ((HistoryDetailActivity) host).getResources().getString(R.string.speaker_not_available);
                    Intrinsics.checkNotNullExpressionValue(unavailableMessage, "resources.getString(R.st\u2026ng.speaker_not_available)");
                    LanguageUtils.showToast((HistoryDetailActivity) host, unavailableMessage);
                }
                return;
            case 6:
                // ignore clicks within 500 ms of the last accepted one
                if (SystemClock.elapsedRealtime() - ((HistoryDetailActivity) host).lastClickTime < 500) {
                    // Example: with lastClickTime 10000, a click at 10300 gives a gap of 300,
                    // under 500, so it returns here. A click at 10600 passes and sets
                    // lastClickTime to 10600.
                    return;
                }
                ((HistoryDetailActivity) host).lastClickTime = SystemClock.elapsedRealtime();

                // lastClickTime is stored before openPremiumScreen runs, so a second click within
                // 500 ms is dropped however long opening takes.
                LanguageUtils.openPremiumScreen((HistoryDetailActivity) host, "dark");
                return;
            default:
                throw null;
        }
    }

    /**
     * mode and host are final, so each button needs its own instance.
     */
    public HistoryDetailClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
