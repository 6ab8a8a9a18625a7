/*
 * Starts PermissionAnimationService from MagicBallActivity in the form the running Android version
 * requires.
 */
package app.base.listeners;

import android.content.Intent;
import android.os.Build;

import com.alvolor.all.language.speech.text.translator.activities.MagicBallActivity;
import com.alvolor.all.language.speech.text.translator.services.PermissionAnimationService;

public final class StartPermissionServiceRunnable implements Runnable {
    public final MagicBallActivity activity;

    public StartPermissionServiceRunnable(MagicBallActivity magicBallActivity) {
        this.activity = magicBallActivity;
    }

    @Override
    public final void run() {
        // From Android 8.0 (API 26) background service starts are restricted, so
        // startForegroundService is used and the service must then call startForeground promptly;
        // earlier versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.activity.startForegroundService(new Intent(this.activity, PermissionAnimationService.class));
        } else {
            this.activity.startService(new Intent(this.activity, PermissionAnimationService.class));
        }
    }
}
