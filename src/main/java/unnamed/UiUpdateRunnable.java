/*
 * Runs one small UI update per mode for speech, text-to-speech and recognition listeners. It takes
 * the listener, or a view, as host and reaches the activity through the listener's outer,
 * owner.outer or conversationActivity field. Modes 0 to 5 keep HistoryDetailActivity's speaking
 * flags and icons in step with playback. Modes 6 to 14 mark or unmark the spoken row in the
 * selector and OCR language lists, 15 to 20 serve ConversationActivity, 21 to 23
 * UserInputActivity, and 24 focuses a NestedEditText. Because it changes views, each run belongs
 * on the main thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;
import com.alvolor.all.language.speech.text.translator.activities.LanguageSelectorActivity;
import com.alvolor.all.language.speech.text.translator.activities.LanguagesOcr;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import com.alvolor.all.language.speech.text.translator.views.NestedEditText;

import app.base.listeners.HistoryTtsListener;
import app.conversation.ui.ConversationTranslationCallback;
import app.utils.LanguageUtils;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UiUpdateRunnable implements Runnable {
    /**
     * Its type depends on mode. It is HistoryDetailActivity.InputTtsListener for 0 to 2,
     * HistoryTtsListener for 3 to 5, LanguageSelectorActivity.TtsListener for 6 to 10 and
     * LanguagesOcr.TtsListener for 11 to 14. It is ConversationTranslationCallback for 15,
     * ConversationActivity.TtsListener for 16 to 20, a UserInputActivity listener for 21 to 23 and
     * NestedEditText for 24. A mismatch throws ClassCastException.
     */
    public final Object host;
    /**
     * Values outside 0 to 24 reach the default branch and throw a NullPointerException.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            // Input word finished on HistoryDetailActivity: clear isInputSpeaking and show the black
            // speaker icon again.
            case 0:
                ((HistoryDetailActivity.InputTtsListener) host).outer.isInputSpeaking = false;
                ImageView iv_speak_input_word_detail = (ImageView) ((HistoryDetailActivity.InputTtsListener) host).outer._$_findCachedViewById(R.id.iv_speak_input_word_detail);
                iv_speak_input_word_detail.setImageResource(R.drawable.ic_speaker_black);
                return;
            // Playback started: set isInputSpeaking and show the stop icon. HistoryDetailClickListener
            // mode 4 reads isInputSpeaking to decide between stopping and speaking.
            case 1:
                ((HistoryDetailActivity.InputTtsListener) host).outer.isInputSpeaking = true;
                ImageView iv_speak_input_word_detail1 = (ImageView) ((HistoryDetailActivity.InputTtsListener) host).outer._$_findCachedViewById(R.id.iv_speak_input_word_detail);
                iv_speak_input_word_detail1.setImageResource(R.drawable.ic_stop_black);
                return;
            // Input speech stopped: reset the input word's icon, as mode 0 does.
            case 2:
                ((HistoryDetailActivity.InputTtsListener) host).outer.isInputSpeaking = false;
                ImageView iv_speak_input_word_detail2 = (ImageView) ((HistoryDetailActivity.InputTtsListener) host).outer._$_findCachedViewById(R.id.iv_speak_input_word_detail);
                iv_speak_input_word_detail2.setImageResource(R.drawable.ic_speaker_black);
                return;
            // Modes 3 to 5 reach HistoryDetailActivity through owner.outer and keep isTranslationSpeaking
            // and the translated-word icon in step.
            case 3:
                ((HistoryTtsListener) host).owner.outer.isTranslationSpeaking = false;
                ImageView iv_speak_translated_word_detail1 = (ImageView) ((HistoryTtsListener) host).owner.outer._$_findCachedViewById(R.id.iv_speak_translated_word_detail);
                iv_speak_translated_word_detail1.setImageResource(R.drawable.ic_speaker_white);
                return;
            // While isTranslationSpeaking is true, a click in HistoryDetailClickListener mode 5 stops
            // playback instead of starting it.
            case 4:
                ((HistoryTtsListener) host).owner.outer.isTranslationSpeaking = true;
                ImageView iv_speak_translated_word_detail2 = (ImageView) ((HistoryTtsListener) host).owner.outer._$_findCachedViewById(R.id.iv_speak_translated_word_detail);
                iv_speak_translated_word_detail2.setImageResource(R.drawable.ic_stop_blue);
                return;
            // Same flag reset and white icon as mode 3.
            case 5:
                ((HistoryTtsListener) host).owner.outer.isTranslationSpeaking = false;
                ImageView iv_speak_translated_word_detail3 = (ImageView) ((HistoryTtsListener) host).owner.outer._$_findCachedViewById(R.id.iv_speak_translated_word_detail);
                iv_speak_translated_word_detail3.setImageResource(R.drawable.ic_speaker_white);
                return;
            // Sets isSelected to 0 on the row at currentPosition. The row comes from
            // filteredLanguages when isFiltered is set and from languageList otherwise. The method
            // then redraws only that row through notifyItemChanged and clears isSpeaking.
            // currentPosition must be a valid index into the list chosen, or get throws.
            case 6:
                if (((LanguageSelectorActivity.TtsListener) host).outer.isFiltered) {
                    ((LanguageSelectorActivity.TtsListener) host).outer.filteredLanguages.get(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition).isSelected = 0;
                } else {
                    ((LanguageSelectorActivity.TtsListener) host).outer.languageList.get(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition).isSelected = 0;
                }
                ((LanguageSelectorActivity.TtsListener) host).outer.adapter.notifyItemChanged(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition);
                ((LanguageSelectorActivity.TtsListener) host).outer.isSpeaking = false;
                return;
            // Modes 7 and 8 show the same tts_error_device toast. Neither resets isSpeaking nor
            // the row mark, so those stay as they were.
            case 7:
                AppCompatActivity outer = ((LanguageSelectorActivity.TtsListener) host).outer;
                String string = ((LanguageSelectorActivity.TtsListener) host).outer.getResources().getString(R.string.tts_error_device);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.tts_error_device)");
                LanguageUtils.showToast(outer, string);
                return;
            case 8:
                String errorWithCodeMessage = ((LanguageSelectorActivity.TtsListener) host).outer.getResources().getString(R.string.tts_error_device);
                Intrinsics.checkNotNullExpressionValue(errorWithCodeMessage, "resources.getString(R.string.tts_error_device)");
                LanguageUtils.showToast(((LanguageSelectorActivity.TtsListener) host).outer, errorWithCodeMessage);
                return;
            // The opposite of mode 6: it sets isSpeaking first, then marks the row at
            // currentPosition with isSelected 1 in the list chosen by isFiltered and redraws that
            // row.
            case 9:
                ((LanguageSelectorActivity.TtsListener) host).outer.isSpeaking = true;
                if (((LanguageSelectorActivity.TtsListener) host).outer.isFiltered) {
                    ((LanguageSelectorActivity.TtsListener) host).outer.filteredLanguages.get(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition).isSelected = 1;
                } else {
                    ((LanguageSelectorActivity.TtsListener) host).outer.languageList.get(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition).isSelected = 1;
                }
                ((LanguageSelectorActivity.TtsListener) host).outer.adapter.notifyItemChanged(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition);
                return;
            // Same effect as mode 6: unmark and redraw the row at currentPosition, then clear
            // isSpeaking.
            case 10:
                if (((LanguageSelectorActivity.TtsListener) host).outer.isFiltered) {
                    ((LanguageSelectorActivity.TtsListener) host).outer.filteredLanguages.get(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition).isSelected = 0;
                } else {
                    ((LanguageSelectorActivity.TtsListener) host).outer.languageList.get(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition).isSelected = 0;
                }
                ((LanguageSelectorActivity.TtsListener) host).outer.adapter.notifyItemChanged(((LanguageSelectorActivity.TtsListener) host).outer.currentPosition);
                ((LanguageSelectorActivity.TtsListener) host).outer.isSpeaking = false;
                return;
            // The LanguagesOcr version of the unmark step, indexed by selectedPosition. langList
            // and langAdapter are checked for null and throw UninitializedPropertyAccessException
            // naming the property. The row's isSelected is set to 0 before the adapter check, so
            // if the adapter is missing the row is already unmarked and isSpeaking stays as it
            // was.
            case 11:
                List list = ((LanguagesOcr.TtsListener) host).outer.langList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langList");
                    throw null;
                }
                ((LanguageModel) list.get(((LanguagesOcr.TtsListener) host).outer.selectedPosition)).isSelected = 0;
                RecyclerView.Adapter adapter = ((LanguagesOcr.TtsListener) host).outer.langAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(((LanguagesOcr.TtsListener) host).outer.selectedPosition);
                    ((LanguagesOcr.TtsListener) host).outer.isSpeaking = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
                throw null;
            // Modes 12 and 13 show the same tts_error_device toast on the OCR screen and change no
            // state.
            case 12:
                String ocrErrorMessage = ((LanguagesOcr.TtsListener) host).outer.getResources().getString(R.string.tts_error_device);
                Intrinsics.checkNotNullExpressionValue(ocrErrorMessage, "resources.getString(R.string.tts_error_device)");
                LanguageUtils.showToast(((LanguagesOcr.TtsListener) host).outer, ocrErrorMessage);
                return;
            case 13:
                String ocrErrorWithCodeMessage = ((LanguagesOcr.TtsListener) host).outer.getResources().getString(R.string.tts_error_device);
                Intrinsics.checkNotNullExpressionValue(ocrErrorWithCodeMessage, "resources.getString(R.string.tts_error_device)");
                LanguageUtils.showToast(((LanguagesOcr.TtsListener) host).outer, ocrErrorWithCodeMessage);
                return;
            // isSpeaking is set before the null checks, so it stays true even when langList or
            // langAdapter is missing and the row is never marked.
            case 14:
                ((LanguagesOcr.TtsListener) host).outer.isSpeaking = true;
                List langList = ((LanguagesOcr.TtsListener) host).outer.langList;
                if (langList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langList");
                    throw null;
                }
                ((LanguageModel) langList.get(((LanguagesOcr.TtsListener) host).outer.selectedPosition)).isSelected = 1;
                RecyclerView.Adapter langAdapter = ((LanguagesOcr.TtsListener) host).outer.langAdapter;
                if (langAdapter != null) {
                    langAdapter.notifyItemChanged(((LanguagesOcr.TtsListener) host).outer.selectedPosition);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
                throw null;
            // Recognition failed: clears isRecognizing, hides layout_progress and shows the
            // stt_error_network_error text. The string is read first, but its null check runs only
            // after the progress layout is hidden.
            case 15:
                ConversationActivity conversationActivity = ((ConversationTranslationCallback) host).conversationActivity;
                String error = ((ConversationTranslationCallback) host).conversationActivity.getResources().getString(R.string.stt_error_network_error);
                conversationActivity.isRecognizing = false;
                RelativeLayout progressLayout = (RelativeLayout) conversationActivity._$_findCachedViewById(R.id.layout_progress);
                Intrinsics.checkNotNullExpressionValue(progressLayout, "layout_progress");
                progressLayout.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                LanguageUtils.showToast(conversationActivity, error);
                return;
            // Modes 16, 17, 18 and 20 all hand off to resetSpeakingState on the activity.
            case 16:
                ((ConversationActivity.TtsListener) host).outer.resetSpeakingState();
                return;
            case 17:
                ((ConversationActivity.TtsListener) host).outer.resetSpeakingState();
                return;
            case 18:
                ((ConversationActivity.TtsListener) host).outer.resetSpeakingState();
                return;
            // Marks messages[speakingIndex] as speaking only when messages is non-null and
            // non-empty and speakingIndex differs from its size. For example, with 3 messages and
            // speakingIndex 2, row 2 gets setSpeaking(1), is redrawn and isSpeaking becomes true.
            // With speakingIndex 3, nothing happens.
            case 19:
                if (((ConversationActivity.TtsListener) host).outer.messages != null
                        && !((ConversationActivity.TtsListener) host).outer.messages.isEmpty()) {
                    if (((ConversationActivity.TtsListener) host).outer.messages.size() != ((ConversationActivity.TtsListener) host).outer.speakingIndex) {
                        ((ConversationActivity.TtsListener) host).outer.messages.get(((ConversationActivity.TtsListener) host).outer.speakingIndex).setSpeaking(1);
                        ((ConversationActivity.TtsListener) host).outer.adapter.notifyItemChanged(((ConversationActivity.TtsListener) host).outer.speakingIndex);
                        ((ConversationActivity.TtsListener) host).outer.isSpeaking = true;
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ((ConversationActivity.TtsListener) host).outer.resetSpeakingState();
                return;
            // Speech input failed on UserInputActivity: hides progress_layout_input, then shows
            // the network-error toast. Unlike mode 15, no recognizing flag is changed.
            case 21:
                UserInputActivity inputActivity = ((UserInputActivity.SpeechListener) host).outer;
                String networkErrorMessage = ((UserInputActivity.SpeechListener) host).outer.getResources().getString(R.string.stt_error_network_error);
                Intrinsics.checkNotNullExpressionValue(networkErrorMessage, "resources.getString(R.st\u2026.stt_error_network_error)");
                RelativeLayout inputProgressLayout = (RelativeLayout) inputActivity._$_findCachedViewById(R.id.progress_layout_input);
                Intrinsics.checkNotNullExpressionValue(inputProgressLayout, "progress_layout_input");
                inputProgressLayout.setVisibility(View.GONE);
                LanguageUtils.showToast(inputActivity, networkErrorMessage);
                return;
            // Modes 22 and 23 toggle isSpeaking and swap iv_speak_translated_word_detail between
            // the white speaker and the blue stop icon, the same pair HistoryDetailActivity uses
            // for its translated word.
            case 22:
                ((UserInputActivity.TtsListener) host).outer.isSpeaking = false;
                ImageView iv_speak_translated_word_detail4 = (ImageView) ((UserInputActivity.TtsListener) host).outer._$_findCachedViewById(R.id.iv_speak_translated_word_detail);
                iv_speak_translated_word_detail4.setImageResource(R.drawable.ic_speaker_white);
                return;
            case 23:
                ((UserInputActivity.TtsListener) host).outer.isSpeaking = true;
                ImageView iv_speak_translated_word_detail5 = (ImageView) ((UserInputActivity.TtsListener) host).outer._$_findCachedViewById(R.id.iv_speak_translated_word_detail);
                iv_speak_translated_word_detail5.setImageResource(R.drawable.ic_stop_blue);
                return;
            // Puts the field into an activated, pressed, focused state with a visible cursor, then
            // moves the selection to the end of the text. For example, text "hello" puts the
            // cursor at 5.
            case 24:
                ((NestedEditText) host).setActivated(true);
                ((NestedEditText) host).setPressed(true);
                ((NestedEditText) host).setCursorVisible(true);
                ((NestedEditText) host).requestFocus();
                // setFocusable(int) exists only from API 26, so on older versions the field keeps
                // its previous focusability.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((NestedEditText) host).setFocusable(View.FOCUSABLE);
                }
                ((NestedEditText) host).setSelection(String.valueOf(((NestedEditText) host).getText()).length());
                return;
            default:
                throw null;
        }
    }

    /**
     * Stores mode and host only; each cast happens later, when run executes.
     */
    public UiUpdateRunnable(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
