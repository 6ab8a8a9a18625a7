/*
 * Replaces the pending translation with the check_internet string. It hides the progress bar,
 * makes the translation view visible and sets that view's text from resources.
 * TextSelectionCallback posts this runnable to the UI thread when translation fails.
 */
package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

public final class TextSelectionErrorRunnable implements Runnable {
    public final TextSelectionCallback owner;

    public TextSelectionErrorRunnable(TextSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TextSelectionCallback callback = this.owner;
        callback.activity.progressBar.setVisibility(View.GONE);
        callback.activity.translationView.setVisibility(View.VISIBLE);
        TextSelectionActivity activity = callback.activity;
        activity.translationView.setText(activity.getResources().getString(R.string.check_internet));
    }
}
