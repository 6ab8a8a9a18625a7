package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the nabinbhandari permissions helper (not served by the registry): a permission
 * already held is reported granted at once; otherwise the system request is made through the
 * transparent PermissionsActivity, which reports the outcome to the handler.
 */
public class Permissions {
    private Permissions() {
    }

    /**
     * The rationale is not shown: every caller passes null, and the system dialog is asked
     * directly.
     */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.request(context, permission, handler);
    }
}
