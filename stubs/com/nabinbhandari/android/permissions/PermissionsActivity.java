package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Stand-in for the nabinbhandari permissions activity (not served by the registry): a transparent
 * activity that asks the system for one permission, passes the result to the waiting handler, and
 * finishes. It must be declared in the manifest with a translucent theme.
 */
public class PermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String EXTRA_PERMISSION = "permission";
    private static final int REQUEST_CODE = 6739;

    /** The handler waiting for the current request; a handler cannot travel in an Intent. */
    private static PermissionHandler pendingHandler;

    static void request(Context context, String permission, PermissionHandler handler) {
        pendingHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String permission = getIntent().getStringExtra(EXTRA_PERMISSION);
        if (permission == null || pendingHandler == null) {
            // Nothing is waiting (e.g. the process was restarted), so there is nobody to tell.
            finish();
            return;
        }
        if (savedInstanceState == null) {
            // A recreated activity keeps the request already on screen instead of asking twice.
            ActivityCompat.requestPermissions(this, new String[] {permission}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        if (permissions.length == 0) {
            // An interrupted request returns empty arrays; it counts as a denial.
            denied.add(getIntent().getStringExtra(EXTRA_PERMISSION));
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionHandler handler = pendingHandler;
        pendingHandler = null;
        if (handler != null) {
            if (denied.isEmpty()) {
                handler.onGranted();
            } else {
                handler.onDenied(this, denied);
            }
        }
        finish();
    }
}
