/*
 * Ends the captured TextSelectionActivity by calling finish on every click. The clicked view is
 * ignored, so any view can carry this listener.
 */
package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

public final class TextSelectionCloseClickListener implements View.OnClickListener {
    public final TextSelectionActivity activity;

    public TextSelectionCloseClickListener(TextSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
