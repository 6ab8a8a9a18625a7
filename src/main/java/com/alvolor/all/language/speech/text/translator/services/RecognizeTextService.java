/*
 * Accessibility service that, for events from other apps whose source node has children, stores
 * the active window's root node in a static field. On connect it sets the "enable_magic" pref to
 * true and, if "is_magic_next" is set, opens MagicBallActivity. On destroy it clears the stored
 * node, sets "enable_magic" to false and stops TouchTranslatorService.
 */
package com.alvolor.all.language.speech.text.translator.services;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.alvolor.all.language.speech.text.translator.activities.MagicBallActivity;

import java.util.Objects;

import app.utils.PrefsHelper;

public final class RecognizeTextService extends AccessibilityService {
    /**
     * Static, so any code in the process can read the latest root; it is null before the first
     * matching event and after onDestroy.
     */
    public static AccessibilityNodeInfo lastRootNode;

    @Override
    @SuppressLint("CheckResult")
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        try {
            // Events from the system UI, events from this app and events with no source node are
            // skipped.
            if (!Objects.equals(accessibilityEvent.getPackageName(), "com.android.systemui") && !Objects.equals(accessibilityEvent.getPackageName(), getPackageName()) && accessibilityEvent.getSource() != null) {
                AccessibilityNodeInfo source = accessibilityEvent.getSource();
                // Leaf sources return early, so the stored root is left as it was.
                if (source.getChildCount() < 1) {
                    return;
                }
                // The stored root is replaced only when the active root differs from it.
                if (!Objects.equals(lastRootNode, getRootInActiveWindow())) {
                    lastRootNode = getRootInActiveWindow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lastRootNode=null;
        PrefsHelper.getInstance(this).putBoolean("enable_magic", false);

        Intent intent = new Intent(this, TouchTranslatorService.class);
        stopService(intent);
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();

        PrefsHelper.getInstance(this).putBoolean("enable_magic", true);


        if (PrefsHelper.getInstance(this).prefs.getBoolean("is_magic_next", false)){
            Intent i = new Intent(this, MagicBallActivity.class);
            i.putExtra("source","service");
            // Started from a service, so NEW_TASK is required; CLEAR_TASK removes any existing
            // activities in that task first.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }
}
