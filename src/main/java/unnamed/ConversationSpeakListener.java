/*
 * Handles a tap on the speaker icon of a conversation row, either a sender row (type 0) or a
 * receiver row (type 1). Holder is cast to the matching view holder, whose adapter carries the
 * enabled, autoScroll and speaking flags that gate and record speech. When the adapter is enabled
 * and the language supports speech, the row swaps its icon for a progress bar. It then asks the
 * adapter's callback to toggle speech for the conversation at position. Otherwise a toast explains
 * why nothing happens.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import app.conversation.adapter.ConversationAdapter;
import app.conversation.listener.ConversationCallback;
import app.utils.LanguageUtils;

public final class ConversationSpeakListener implements View.OnClickListener {
    /**
     * 0 selects the sender path and 1 the receiver path; any other value throws
     * NullPointerException on click.
     */
    public final int type;
    /**
     * Index into the adapter's conversations list, read only at click time, so the list must still
     * hold an item there or get throws.
     */
    public final int position;
    public final Object holder;
    /**
     * Stored as Object and cast to String on click; a null value fails the Kotlin not-null check
     * before anything changes.
     */
    public final Object langCode;
    /**
     * Passed through unchanged as the last argument of toggleSpeech.
     */
    public final Object translation;

    public ConversationSpeakListener(int type, int position, Object holder, Object langCode, Object translation) {
        this.type = type;
        this.position = position;
        this.holder = holder;
        this.langCode = langCode;
        this.translation = translation;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            // The receiver path mirrors the sender path below except for its unsupported-language
            // message, tts_not_supported instead of text_to_speech_not_supported.
            ConversationAdapter.ReceiverViewHolder receiver = (ConversationAdapter.ReceiverViewHolder) holder;
            // While the adapter is disabled, only a wait toast is shown. The delete click in
            // SharedClickListener clears enabled.
            if (receiver.adapter.enabled) {
                String langCode = (String) this.langCode;
                Intrinsics.checkNotNullExpressionValue(langCode, "langCode");
                // An unsupported language leaves every flag and view as it was and only shows a
                // toast.
                if (LanguageUtils.isSpeechSupported(langCode)) {
                    ConversationAdapter.ReceiverViewHolder current = (ConversationAdapter.ReceiverViewHolder) holder;
                    // Turning off autoScroll also blocks deleting in
                    // SharedClickListener until it is set again.
                    current.adapter.autoScroll = false;
                    // The icon is hidden and the progress bar shown before toggleSpeech runs;
                    // nothing in this listener restores them afterwards.
                    current.speakerIcon.setVisibility(View.GONE);
                    ((ConversationAdapter.ReceiverViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ConversationAdapter adapter = ((ConversationAdapter.ReceiverViewHolder) holder).adapter;
                    // The callback is cast straight to ConversationActivity, so any other
                    // ConversationCallback implementation would throw ClassCastException here.
                    ConversationCallback callback = adapter.callback;
                    // speaking is set to true afterwards even when no callback is set, which also
                    // blocks deleting.
                    if (callback != null) {
                        int position = this.position;
                        // The spoken text comes from the adapter's list at click time, not from
                        // this listener, so it is whatever item sits at position now.
                        String translatedWord = adapter.conversations.get(position).getTranslatedWord();
                        String speechLangCode = (String) this.langCode;
                        String translation = (String) this.translation;
                        ((ConversationActivity) callback).toggleSpeech(position, translatedWord, speechLangCode, translation);
                    }
                    ((ConversationAdapter.ReceiverViewHolder) holder).adapter.speaking = true;
                } else {
                    // The row's own context supplies both the resource string and the toast.
                    View itemView = receiver.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.tts_not_supported);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…string.tts_not_supported)");
                    LanguageUtils.showToast(context, string);
                }
            } else {
                // Disabled adapter: no flag or view changes, only the wait_please toast.
                View itemView = receiver.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                String string = context.getResources().getString(R.string.wait_please);
                Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                LanguageUtils.showToast(context, string);
            }
        } else {
            // Sender path; its steps match the receiver path one for one, including setting
            // autoScroll false and speaking true.
            ConversationAdapter.SenderViewHolder sender = (ConversationAdapter.SenderViewHolder) holder;
            if (sender.adapter.enabled) {
                String langCode = (String) this.langCode;
                Intrinsics.checkNotNullExpressionValue(langCode, "langCode");
                if (LanguageUtils.isSpeechSupported(langCode)) {
                    ConversationAdapter.SenderViewHolder current = (ConversationAdapter.SenderViewHolder) holder;
                    // Same flag changes as the receiver branch, so speaking from a sender row also
                    // blocks deleting.
                    current.adapter.autoScroll = false;
                    current.speakerIcon.setVisibility(View.GONE);
                    ((ConversationAdapter.SenderViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ConversationAdapter adapter = ((ConversationAdapter.SenderViewHolder) holder).adapter;
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        int position = this.position;
                        String translatedWord = adapter.conversations.get(position).getTranslatedWord();
                        String speechLangCode = (String) this.langCode;
                        String translation = (String) this.translation;
                        ((ConversationActivity) callback).toggleSpeech(position, translatedWord, speechLangCode, translation);
                    }
                    ((ConversationAdapter.SenderViewHolder) holder).adapter.speaking = true;
                } else {
                    // Unsupported-language message for sender rows, which differs from the
                    // receiver rows' string.
                    View itemView = sender.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.text_to_speech_not_supported);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…_to_speech_not_supported)");
                    LanguageUtils.showToast(context, string);
                }
            } else {
                // As in the receiver path, a disabled adapter only shows the wait toast.
                View itemView = sender.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                String string = context.getResources().getString(R.string.wait_please);
                Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                LanguageUtils.showToast(context, string);
            }
        }
    }
}
