package app.overlay;

import android.widget.Switch;

import com.alvolor.all.language.speech.text.translator.services.PermissionAnimationService;

/**
 * Turns permissionSwitch on. As a view change, this must run on the UI thread.
 */
public final class PermissionSwitchTask implements Runnable {
    public final PermissionAnimationService service;

    public PermissionSwitchTask(PermissionAnimationService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Switch switch_ = this.service.permissionSwitch;
        // permissionSwitch must already exist, or this throws.
        switch_.setChecked(true);
    }
}
