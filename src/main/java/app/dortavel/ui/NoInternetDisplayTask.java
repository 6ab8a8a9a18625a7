/*
 * Shows the no-connection message on the DortaVel screen: it hides the progress bar and puts the
 * check_internet string into the translation view, which it makes visible. It reaches the activity
 * through its callback.
 */
package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

public class NoInternetDisplayTask implements Runnable {
    public final DortaVelCallback callback;


    public NoInternetDisplayTask(DortaVelCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        callback.activity.progressBar.setVisibility(View.GONE);
        callback.activity.translationView.setVisibility(View.VISIBLE);
        DortaVel activity = callback.activity;
        activity.translationView.setText(activity.getResources().getString(R.string.check_internet));
    }
}
