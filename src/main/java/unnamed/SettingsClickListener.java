/*
 * Handles the two buttons of the settings screen's clear-history dialog. Both types dismiss that
 * dialog if it exists, and type 1 does nothing else. Type 0 then starts
 * ClearTranslationCacheCoroutine and ClearConversationHistoryCoroutine on the IO dispatcher, each
 * in its own new scope, so neither waits for the other.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Dialog;
import android.view.View;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.base.listeners.ClearConversationHistoryCoroutine;
import app.base.listeners.ClearTranslationCacheCoroutine;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Types other than 0 and 1 throw NullPointerException on click.
     */
    public final int type;
    public final Object target;

    public SettingsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Dismissing first means the dialog closes at once, before any background work is
                // started.
                Dialog dialog = ((SettingsActivity) target).clearHistoryDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                SettingsActivity activity = (SettingsActivity) target;
                Objects.requireNonNull(activity);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Each launch gets a fresh CoroutineScope with its own job, not tied to the
                // activity's lifecycle, so the work keeps running if the activity goes away. The
                // two clears run concurrently in no fixed order.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearTranslationCacheCoroutine(activity, null));
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearConversationHistoryCoroutine(activity, null));
                return;
            }
            case 1: {
                Dialog dialog = ((SettingsActivity) target).clearHistoryDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
