/*
 * Turns PermissionAnimationActivity's toggleSwitch on when run; setChecked acts only when the
 * state changes, so running it twice leaves the switch checked.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.PermissionAnimationActivity;

public class SetCheckedRunnable implements Runnable {
    public final PermissionAnimationActivity activity;

    public SetCheckedRunnable(PermissionAnimationActivity permissionAnimationActivity) {
        this.activity = permissionAnimationActivity;
    }

    @Override
    public void run() {
        this.activity.toggleSwitch.setChecked(true);
    }
}
