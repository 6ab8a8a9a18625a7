/*
 * Runs AnimationHelper's zoom animation on the moreCopyButton of the captured
 * TextSelectionActivity. The runnable keeps a reference to that activity until it executes.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

import app.utils.AnimationHelper;

public class TextSelectionMoreIconZoomRunnable implements Runnable {
    public final TextSelectionActivity activity;

    public TextSelectionMoreIconZoomRunnable(TextSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AnimationHelper.startZoomAnimation(this.activity, this.activity.moreCopyButton);
    }
}
