package app.input.ui;

import android.os.SystemClock;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import app.utils.LanguageUtils;

public final class PremiumButtonClickListener implements View.OnClickListener {
    public final UserInputActivity activity;

    @Override
    public final void onClick(View it) {
        UserInputActivity userInputActivity = this.activity;
        boolean clickAllowed;
        // Ignore clicks that follow the last accepted one within 500 ms
        if (SystemClock.elapsedRealtime() - userInputActivity.lastClickTime < 500) {
            clickAllowed = false;
        } else {
            // Only accepted clicks move the timestamp, so the 500 ms window counts from the last
            // click that opened the premium screen, not from the last tap.
            userInputActivity.lastClickTime = SystemClock.elapsedRealtime();
            clickAllowed = true;
        }
        if (clickAllowed) {
            LanguageUtils.openPremiumScreen(this.activity, "dark");
        }
    }

    public PremiumButtonClickListener(UserInputActivity userInputActivity) {
        this.activity = userInputActivity;
    }
}
