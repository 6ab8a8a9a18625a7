/*
 * Looks up the iv_save_logo image view in SettingsActivity's cached views and starts
 * AnimationHelper's zoom animation on it. It does not switch threads, so whoever posts it picks
 * the thread.
 */
package app.base.listeners;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;

import app.utils.AnimationHelper;

public final class SaveLogoRunnable implements Runnable {
    public final SettingsActivity activity;

    public SaveLogoRunnable(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void run() {
        AnimationHelper.startZoomAnimation(this.activity, (AppCompatImageView) this.activity._$_findCachedViewById(R.id.iv_save_logo));
    }
}
