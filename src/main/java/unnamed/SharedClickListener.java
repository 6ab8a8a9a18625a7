/*
 * Routes one shared onClick to thirteen type values. Main-screen dialog buttons ask for camera or
 * microphone permission, or clear either translation history or conversations on an IO coroutine.
 * Conversation row buttons copy, delete or enlarge a turn through the adapter's
 * ConversationActivity callback, gated by the adapter's enabled, speaking and autoScroll fields. A
 * delete clears enabled, which then turns away copy and full screen. A history row click sends its
 * saved translation back through the adapter's listener, and the last buttons dismiss their dialog
 * before calling a callback or exiting.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.conversation.adapter.ConversationAdapter;
import app.conversation.listener.ConversationCallback;
import app.database.model.HistoryItem;
import app.base.listeners.DeleteConversationsLambda;
import app.base.listeners.DeleteHistoryLambda;
import app.base.listeners.MainCameraPermissionHandler;
import app.base.listeners.MicPermissionHandler;
import app.history.adapter.HistoryAdapter;
import app.translate.callbacks.TranslationCallback;
import app.utils.LanguageUtils;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;
import com.alvolor.all.language.speech.text.translator.models.ConversationModel;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.Objects;

/**
 * Shared click handler; target and item are cast per type. Types 0 to 2 take a Dialog and a
 * MainActivity. Types 3 to 8 take a conversation holder and a ConversationModel. Type 9 takes a
 * HistoryAdapter and a HistoryItem. Types 10 to 12 take a Dialog with a Function1 or an Activity.
 */
public final class SharedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only the values 0 to 12 are handled.
     */
    public final int type;
    public final Object target;
    /**
     * Neither object is checked when the listener is built; a mismatch with type surfaces only on
     * click, as a ClassCastException.
     */
    public final Object item;

    public SharedClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // The dialog is dismissed before the permission request, so it closes even if item is
            // null and requireNonNull throws.
            case 0: {
                ((Dialog) target).dismiss();
                // A null item passes this cast and is stopped by requireNonNull; an object of
                // another class fails here with ClassCastException instead.
                MainActivity activity = (MainActivity) item;
                Objects.requireNonNull(activity);
                // The null argument is the rationale text, and the handler is built with the
                // activity to receive the outcome of the request.
                Permissions.check(activity, "android.permission.CAMERA", null, new MainCameraPermissionHandler(activity));
                return;
            }
            case 1: {
                ((Dialog) target).dismiss();
                MainActivity activity = (MainActivity) item;
                Objects.requireNonNull(activity);
                // Same flow as type 0, for RECORD_AUDIO, with MicPermissionHandler receiving the
                // outcome.
                Permissions.check(activity, "android.permission.RECORD_AUDIO", null, new MicPermissionHandler(activity));
                return;
            }
            case 2: {
                ((Dialog) target).dismiss();
                // Unlike types 0 and 1 there is no requireNonNull, so a null item throws on the
                // showTranslationHistory read, after the dialog has been dismissed.
                MainActivity activity = (MainActivity) item;
                // The open list decides what is deleted: translation history or conversations.
                if (activity.showTranslationHistory) {
                    // The delete runs on the IO dispatcher, off the main thread. A new scope is
                    // created on every click, and its job is neither kept nor cancelled here.
                    CoroutineDispatcher appMainScope = Dispatchers.getIO();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(appMainScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteHistoryLambda(activity, null));
                } else {
                    // Conversations are cleared the same way, with DeleteConversationsLambda
                    // launched in its own IO scope.
                    CoroutineDispatcher appMainScope = Dispatchers.getIO();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(appMainScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteConversationsLambda(activity, null));
                }
                return;
            }
            // Copy (types 3 and 6) and full screen (types 5 and 8) are refused with a wait toast
            // while the adapter is disabled.
            case 3: {
                ConversationAdapter.SenderViewHolder holder = (ConversationAdapter.SenderViewHolder) target;
                ConversationAdapter adapter = holder.adapter;
                // Worked case: with enabled true and callback null, the click does nothing at all;
                // with enabled false, the toast shows even when a callback is set.
                if (adapter.enabled) {
                    // The callback is typed as ConversationCallback but cast to
                    // ConversationActivity, so any other implementation throws ClassCastException
                    // here.
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        String inputWord = ((ConversationModel) item).getInputWord();
                        String translatedWord = ((ConversationModel) item).getTranslatedWord();
                        ((ConversationActivity) callback).copyToClipboard(inputWord, translatedWord);
                    }
                } else {
                    View itemView = holder.itemView;
                    // Kotlin null checks: each throws NullPointerException if the value is null,
                    // and the string is only that exception's message.
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                    // Every refusal in types 3 to 8 shows this same wait_please toast, taken from
                    // the row's own context.
                    LanguageUtils.showToast(context, string);
                }
                return;
            }
            case 4: {
                ConversationAdapter.SenderViewHolder holder = (ConversationAdapter.SenderViewHolder) target;
                // Worked case: speaking false and autoScroll true deletes; speaking true, or
                // autoScroll false, shows the wait toast. The enabled flag is not consulted for a
                // delete.
                ConversationAdapter adapter = holder.adapter;
                // Deleting needs no speech in progress and autoScroll still on. The speak
                // button clears autoScroll and sets speaking, which blocks this path.
                if (!adapter.speaking && adapter.autoScroll) {
                    // enabled is cleared before the callback and even when none is set. Until it
                    // is restored, copy, full screen and speak show the wait toast.
                    adapter.enabled = false;
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        // The row is addressed by its model id, not by adapter position.
                        int id = ((ConversationModel) item).getId();
                        ((ConversationActivity) callback).deleteTurn(id);
                    }
                } else {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                    LanguageUtils.showToast(context, string);
                }
                return;
            }
            case 5: {
                ConversationAdapter.SenderViewHolder holder = (ConversationAdapter.SenderViewHolder) target;
                ConversationAdapter adapter = holder.adapter;
                // The same enabled gate as copy, so a full-screen click right after a delete gets
                // the wait toast.
                if (adapter.enabled) {
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        String inputWord = ((ConversationModel) item).getInputWord();
                        String translatedWord = ((ConversationModel) item).getTranslatedWord();
                        ((ConversationActivity) callback).openFullScreen(inputWord, translatedWord);
                    }
                } else {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                    LanguageUtils.showToast(context, string);
                }
                return;
            }
            case 6: {
                // Types 6 to 8 cast to ReceiverViewHolder and types 3 to 5 to SenderViewHolder, so
                // a listener built with the other holder kind throws ClassCastException on click.
                ConversationAdapter.ReceiverViewHolder holder = (ConversationAdapter.ReceiverViewHolder) target;
                ConversationAdapter adapter = holder.adapter;
                if (adapter.enabled) {
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        String inputWord = ((ConversationModel) item).getInputWord();
                        String translatedWord = ((ConversationModel) item).getTranslatedWord();
                        ((ConversationActivity) callback).copyToClipboard(inputWord, translatedWord);
                    }
                } else {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                    LanguageUtils.showToast(context, string);
                }
                return;
            }
            case 7: {
                ConversationAdapter.ReceiverViewHolder holder = (ConversationAdapter.ReceiverViewHolder) target;
                ConversationAdapter adapter = holder.adapter;
                // Same rules as type 4, applied to the receiver row.
                if (!adapter.speaking && adapter.autoScroll) {
                    adapter.enabled = false;
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        int id = ((ConversationModel) item).getId();
                        ((ConversationActivity) callback).deleteTurn(id);
                    }
                } else {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                    LanguageUtils.showToast(context, string);
                }
                return;
            }
            case 8: {
                ConversationAdapter.ReceiverViewHolder holder = (ConversationAdapter.ReceiverViewHolder) target;
                ConversationAdapter adapter = holder.adapter;
                if (adapter.enabled) {
                    ConversationCallback callback = adapter.callback;
                    if (callback != null) {
                        String inputWord = ((ConversationModel) item).getInputWord();
                        String translatedWord = ((ConversationModel) item).getTranslatedWord();
                        ((ConversationActivity) callback).openFullScreen(inputWord, translatedWord);
                    }
                } else {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    String string = context.getResources().getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ing(R.string.wait_please)");
                    LanguageUtils.showToast(context, string);
                }
                return;
            }
            case 9: {
                // Read on each click, so a listener set after the row was bound still applies.
                TranslationCallback listener = ((HistoryAdapter) target).listener;
                // The listener must be set before a history row can be clicked.
                Intrinsics.checkNotNull(listener);
                // A null inputWord fails the next check with NullPointerException before the
                // listener is called.
                HistoryItem history = (HistoryItem) item;
                String inputWord = history.inputWord;
                Intrinsics.checkNotNullExpressionValue(inputWord, "history.inputWord");
                // Only the input word goes through StringsKt.trim. The translated word and the
                // language and country codes pass as stored.
                String trimmed = StringsKt.trim((CharSequence) inputWord).toString();
                // Example: a stored input of '  hola ' arrives as 'hola', while a translated word
                // with surrounding spaces keeps them.
                listener.onTextReady(trimmed, history.translatedWord, history.srcLang, history.targetLang, history.srcCode, history.trCode);
                return;
            }
            // Types 10 and 11 are identical: dismiss, then call item with TRUE.
            case 10: {
                ((Dialog) target).dismiss();
                ((Function1) item).invoke(Boolean.TRUE);
                return;
            }
            // Because the dialog is dismissed first, it closes even when item is not a Function1
            // and the cast then throws; the value invoke returns is ignored.
            case 11: {
                ((Dialog) target).dismiss();
                ((Function1) item).invoke(Boolean.TRUE);
                return;
            }
            // The dialog is dismissed before exitApp receives item, which must be an Activity.
            case 12: {
                ((Dialog) target).dismiss();
                LanguageUtils.exitApp((Activity) item);
                return;
            }
            default:
                // Any other type throws NullPointerException.
                throw null;
        }
    }
}
