/*
 * Ends the captured DortaVel activity by calling finish on every click, whatever view delivered
 * it.
 */
package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

public final class QuickCloseClickListener implements View.OnClickListener {
    public final DortaVel activity;

    public QuickCloseClickListener(DortaVel activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
