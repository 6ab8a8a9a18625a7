package app.dortavel.ui;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;
import com.alvolor.all.language.speech.text.translator.services.ClipBoardManagerService;

import app.utils.PrefsHelper;

public final class QuickClipboardToggleListener implements View.OnClickListener {
    public final DortaVel translation;

    public QuickClipboardToggleListener(DortaVel translation) {
        this.translation = translation;
    }

    @Override
    public final void onClick(View it) {
        DortaVel translation = this.translation;
        // While locked the clipboard service is stopped; toggling flips service and preference together.
        if (translation.isLocked) {
            translation.isLocked = false;
            // The switch is checked exactly when isLocked is true, and "enable_copy" always stores
            // the opposite of isLocked.
            translation.quickSwitch.setChecked(false);
            translation.startService(new Intent(translation, ClipBoardManagerService.class));
            // The preference is written after the service call, so if startService throws, the
            // preference keeps its old value.
            PrefsHelper.getInstance(translation).putBoolean("enable_copy", true);
        } else {
            translation.isLocked = true;
            translation.quickSwitch.setChecked(true);
            translation.stopService(new Intent(translation, ClipBoardManagerService.class));
            PrefsHelper.getInstance(translation).putBoolean("enable_copy", false);
        }

    }
}
