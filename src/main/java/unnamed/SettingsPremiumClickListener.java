package unnamed;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;

/**
 * Both types call the same debounced premium-screen handler. Target must be a SettingsActivity, and other
 * types throw NullPointerException.
 */
public final class SettingsPremiumClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsPremiumClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                SettingsActivity.openPremiumScreen((SettingsActivity) target);
                return;
            }
            case 1: {
                SettingsActivity.openPremiumScreen((SettingsActivity) target);
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
