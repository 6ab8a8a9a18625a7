package app.dortavel.ui;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

/**
 * Replaces the progress bar with the check-internet message. It leaves translatedText and the copy
 * icon untouched.
 */
public class NoInternetDisplayTask implements Runnable {
    public final DortaVelCallback dortaVelCallback;


    public NoInternetDisplayTask(DortaVelCallback dortaVelCallback) {
        this.dortaVelCallback = dortaVelCallback;
    }


    @Override
    public void run() {
        DortaVelCallback callback = dortaVelCallback;
        callback.translation.progressBar.setVisibility(View.GONE);
        callback.translation.translationView.setVisibility(View.VISIBLE);
        DortaVel translation = callback.translation;
        // The message is read from resources, so it follows the device language.
        translation.translationView.setText(translation.getResources().getString(R.string.check_internet));
    }
}
