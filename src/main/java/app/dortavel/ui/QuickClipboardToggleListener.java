package app.dortavel.ui;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.services.ClipBoardManagerService;

import app.utils.PrefsHelper;

public final class QuickClipboardToggleListener implements View.OnClickListener {
    public final DortaVel activity;

    public QuickClipboardToggleListener(DortaVel activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // While locked the clipboard service is stopped; toggling flips service and preference together.
        if (activity.isCopyDisabled) {
            activity.isCopyDisabled = false;
            // The switch is checked exactly when isCopyDisabled is true, and "enable_copy" always stores
            // the opposite of isCopyDisabled.
            activity.quickSwitch.setChecked(false);
            activity.startService(new Intent(activity, ClipBoardManagerService.class));
            // The preference is written after the service call, so if startService throws, the
            // preference keeps its old value.
            PrefsHelper.getInstance(activity).putBoolean("enable_copy", true);
        } else {
            activity.isCopyDisabled = true;
            activity.quickSwitch.setChecked(true);
            activity.stopService(new Intent(activity, ClipBoardManagerService.class));
            PrefsHelper.getInstance(activity).putBoolean("enable_copy", false);
        }

    }
}
