/*
 * Receives the outcome of a permission request made through the permissions library for
 * MainActivity. A grant opens that activity's camera. A denial only checks its arguments and then
 * falls back to the library's default handling.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import java.util.ArrayList;

import com.nabinbhandari.android.permissions.PermissionHandler;

public final class MainCameraPermissionHandler extends PermissionHandler {
    public final MainActivity activity;

    public MainCameraPermissionHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // These Kotlin checks throw on a null context or list before super.onDenied is reached.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        super.onDenied(context, deniedPermissions);
    }

    @Override
    public void onGranted() {
        // openCamera is reached only through this callback, so it runs after permission has been
        // granted.
        this.activity.openCamera();
    }
}
