package app.dortavel.ui;

import android.speech.tts.UtteranceProgressListener;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel.TargetSpeechListener;

public class QuickTtsProgressListener extends UtteranceProgressListener {
    public final TargetSpeechListener owner;

    public QuickTtsProgressListener(TargetSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(String utteranceId) {
        // Every callback posts to the UI thread, because the speech engine may report from another
        // thread.
        this.owner.translation.runOnUiThread(new QuickTtsStartRunnable(this));
    }

    @Override
    public void onDone(String utteranceId) {
        this.owner.translation.runOnUiThread(new QuickTtsFinishRunnable(this));
    }

    @Override
    public void onError(String utteranceId) {}

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        super.onStop(utteranceId, interrupted);
        this.owner.translation.runOnUiThread(new QuickTtsStopRunnable(this));
    }
}
