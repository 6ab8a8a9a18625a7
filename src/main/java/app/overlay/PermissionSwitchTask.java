/*
 * Runnable that sets PermissionAnimationService's permissionSwitch to checked when it runs. It
 * changes a view, so it must run on the UI thread.
 */
package app.overlay;

import com.alvolor.all.language.speech.text.translator.services.PermissionAnimationService;

public final class PermissionSwitchTask implements Runnable {
    public final PermissionAnimationService service;

    public PermissionSwitchTask(PermissionAnimationService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.permissionSwitch.setChecked(true);
    }
}
