package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.speech.tts.UtteranceProgressListener;

import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity$SpeechCallback;

import unnamed.IndexedRunnable;

/**
 * Forwards speech progress to the owning activity's UI thread, since these callbacks do not arrive
 * on it.
 */
public final class HistoryTtsListener extends UtteranceProgressListener {
    public final HistoryDetailActivity$SpeechCallback this$0;

    public HistoryTtsListener(HistoryDetailActivity$SpeechCallback bVar) {
        this.this$0 = bVar;
    }

    @Override
    public void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
    }

    @Override
    public void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        // Done, start and stop post the same runnable type, told apart only by the index passed.
        this.this$0.this$0.runOnUiThread(new IndexedRunnable(3, this));
    }

    @Override
    public void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        this.this$0.this$0.runOnUiThread(new IndexedRunnable(4, this));
    }

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        this.this$0.this$0.runOnUiThread(new IndexedRunnable(5, this));
    }
}
