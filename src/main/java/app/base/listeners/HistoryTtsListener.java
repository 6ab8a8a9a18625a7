/*
 * Relays text-to-speech progress for HistoryDetailActivity to the UI thread. Start, done and stop
 * each post a UiUpdateRunnable to the owner's outer activity, with codes 4, 3 and 5. Errors are
 * only null-checked. Progress callbacks can arrive off the main thread, hence runOnUiThread.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.speech.tts.UtteranceProgressListener;

import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;

import unnamed.UiUpdateRunnable;

public final class HistoryTtsListener extends UtteranceProgressListener {
    public final HistoryDetailActivity.SpeechCallback owner;

    public HistoryTtsListener(HistoryDetailActivity.SpeechCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
    }

    @Override
    public void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        this.owner.outer.runOnUiThread(new UiUpdateRunnable(3, this));
    }

    @Override
    public void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        this.owner.outer.runOnUiThread(new UiUpdateRunnable(4, this));
    }

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        // Unlike the other callbacks, this one does not reject a null utteranceId.
        this.owner.outer.runOnUiThread(new UiUpdateRunnable(5, this));
    }
}
