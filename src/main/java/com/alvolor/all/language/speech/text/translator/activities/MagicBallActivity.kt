/*
 * Walks the user through overlay permission and then accessibility permission, and then lets them
 * turn a floating translation service on or off and pick the source and target languages. Language
 * choices and the "enable_magic" on/off flag live in PrefsHelper and are shared by onCreate,
 * onResume, the click handler, onActivityResult and the EventBus subscriber. The "Next" button is
 * two-staged: it opens the overlay settings (request 110) and then the accessibility settings
 * (request 21). onActivityResult brings each step back and also applies language picks (request
 * 3). The toggle stays locked after a stop until a FlagHolder event arrives, and events are only
 * received between onStart and onStop.
 */
package com.alvolor.all.language.speech.text.translator.activities

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.MenuItem
import android.view.View

import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.services.PermissionAnimationService
import com.alvolor.all.language.speech.text.translator.services.RecognizeTextService
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService

import kotlinx.android.synthetic.main.activity_magic_ball.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.base.listeners.StartPermissionServiceRunnable
import app.database.dao.ActivityHelper
import app.callbacks.FlagHolder
import app.utils.LanguageUtils
import app.utils.PrefsHelper

class MagicBallActivity : BaseActivity(), View.OnClickListener {

    /**
     * When false, btn_next opens the overlay settings. When true, it opens the accessibility
     * settings instead.
     */
    private var overlayPermissionGranted = false
    /**
     * Mirrors the "enable_magic" pref. It is reloaded on every onResume and written back whenever
     * it changes.
     */
    private var magicEnabled = false
    /**
     * Read from the launch extras and checked in onBackPressed. While it is null, back presses do
     * nothing.
     */
    private var source: String? = null
    private var handler = Handler()
    /**
     * Cleared when the user switches the service off and set again by any FlagHolder event.
     * Further off-taps are ignored until then.
     */
    var toggleReady = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magic_ball)
        // All setup, including every click listener, runs only when the launching intent carries
        // extras.
        val bundle = intent.extras
        if (bundle != null) {
            source = bundle.getString("source")
            // An empty or missing name falls back to "English". The fallback is written back so
            // other readers of the pref see the same value.
            var srcLang =
                PrefsHelper.getInstance(this).prefs.getString("src_lang_name", "")
            if (srcLang != null && srcLang != "") {
            } else {
                srcLang = "English"
                PrefsHelper.getInstance(this).putString("src_lang_name", "English")
            }
            tv_src_lang_magic.text = srcLang
            // storedCode is reused for four keys. Each default ("en", "US", "fr", "FR") is written
            // only when the key is empty, so earlier choices are kept.
            var storedCode =
                PrefsHelper.getInstance(this).prefs.getString("src_lang_code", "")
            if (storedCode == null || storedCode == "") {
                PrefsHelper.getInstance(this).putString("src_lang_code", "en")
            }
            storedCode =
                PrefsHelper.getInstance(this).prefs.getString("src_country_code", "")
            if (storedCode == null || storedCode == "") {
                PrefsHelper.getInstance(this).putString("src_country_code", "US")
            }
            // The target falls back to "French" and is persisted the same way as the source.
            var tarLang =
                PrefsHelper.getInstance(this).prefs.getString("tar_lang_name", "")
            tarLang = if (tarLang == null || tarLang == "") {
                PrefsHelper.getInstance(this).putString("tar_lang_name", "French")
                "French"
            } else {
                tarLang
            }
            tv_tar_lang_magic.text = tarLang
            storedCode = PrefsHelper.getInstance(this).prefs.getString("tar_lang_code", "")
            if (storedCode == null || storedCode == "") {
                PrefsHelper.getInstance(this).putString("tar_lang_code", "fr")
            }
            storedCode = PrefsHelper.getInstance(this).prefs.getString("tar_country_code", "")
            if (storedCode == null || storedCode == "") {
                PrefsHelper.getInstance(this).putString("tar_country_code", "FR")
            }
            // Below API 23 there is no runtime overlay check, so setup goes straight to the
            // accessibility step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    showAccessibilityPermissionStep()
                } else {
                    overlayPermissionGranted = false
                }
            } else {
                showAccessibilityPermissionStep()
            }
            tv_skip.setOnClickListener(this)
            view_toggle_service.setOnClickListener(this)
            tv_src_lang_magic.setOnClickListener(this)
            tv_tar_lang_magic.setOnClickListener(this)
            iv_toolbar_magic.setOnClickListener(this)
            btn_next.setOnClickListener(this)
        }
    }

    /**
     * If the accessibility service is already on, the permission panels are skipped. Otherwise the
     * overlay panel is swapped for the accessibility panel and the overlay step is marked done, so
     * the next btn_next tap opens the accessibility settings.
     */
    private fun showAccessibilityPermissionStep() {
        if (ActivityHelper.isAccessibilityServiceEnabled(this)) {
            showMainLayout()
        } else {
            layout_over_lay_permission.visibility = View.GONE
            layout_accessibility_permission.visibility = View.VISIBLE
            overlayPermissionGranted = true
        }

    }

    /**
     * The flag is only set and the service only started when the accessibility service is enabled.
     * Otherwise the permission layout replaces the main layout and toolbar.
     */
    private fun enableMagicService() {
        if (ActivityHelper.isAccessibilityServiceEnabled(this)) {
            magicEnabled = true
            PrefsHelper.getInstance(this)
                .putBoolean("enable_magic", magicEnabled)
            updateRippleState(magicEnabled)
            startService(Intent(this, TouchTranslatorService::class.java))
        } else {
            layout_permissions.visibility = View.VISIBLE
            layout_magic_ball_main.visibility = View.GONE
            toolbar_magic.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().run { register(this@MagicBallActivity) }

    }

    /**
     * Matches running services by full class name. Any exception is printed and treated as "not
     * running".
     */
    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val mgr = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            for (service in mgr.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Hides the permission panels and shows the toolbar and the main toggle screen.
     */
    private fun showMainLayout() {
        layout_permissions.visibility = View.GONE
        toolbar_magic.visibility = View.VISIBLE
        layout_magic_ball_main.visibility = View.VISIBLE

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().run {
            unregister(this@MagicBallActivity)
        }
    }

    /**
     * Exactly one of the two ripple layouts is visible and animating. "On" needs both the flag and
     * the accessibility service, so a stored true with accessibility off still shows the "off"
     * ripple.
     */
    private fun updateRippleState(enabled: Boolean) {
        if (enabled && ActivityHelper.isAccessibilityServiceEnabled(this)) {
            ripple_layout_button_on.visibility = View.VISIBLE
            ripple_layout_button_on.startRippleAnimation()
            ripple_layout_button_off.visibility = View.GONE
            ripple_layout_button_off.stopRippleAnimation()
        } else {
            ripple_layout_button_on.visibility = View.GONE
            ripple_layout_button_on.stopRippleAnimation()
            ripple_layout_button_off.visibility = View.VISIBLE
            ripple_layout_button_off.startRippleAnimation()
        }
    }

    /**
     * Runs on the main thread. Every event re-arms the toggle, but only a disabled flag changes
     * state; an enabled flag just re-arms it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceToggleEvent(flagHolder: FlagHolder) {
        toggleReady = true
        if (!flagHolder.enabled) {
            magicEnabled = false
            PrefsHelper.getInstance(this)
                .putBoolean("enable_magic", magicEnabled)
            updateRippleState(magicEnabled)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the marker that btn_next sets before it opens the accessibility settings.
        PrefsHelper.getInstance(this).putBoolean("is_magic_next", false)
        // Restores the saved state. If the pref says on but TouchTranslatorService is not running,
        // enableMagicService restarts it or falls back to the permission layout.
        magicEnabled = PrefsHelper.getInstance(this).prefs.getBoolean("enable_magic", false)
        updateRippleState(magicEnabled)
        if (magicEnabled) {
            try {
                if (!isServiceRunning(TouchTranslatorService::class.java)) {
                    enableMagicService()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops PermissionAnimationService if it is still running when the screen goes away.
        if (isServiceRunning(PermissionAnimationService::class.java))
            stopService(Intent(this, PermissionAnimationService::class.java))
    }

    override fun onBackPressed() {
        // A source of "activity" gives the normal back behaviour. Any other non-null source goes
        // to LanguageUtils.proceedToNext with "magic".
        source?.run {
            if(source == "activity")
                super.onBackPressed()
            else
                LanguageUtils.proceedToNext(this@MagicBallActivity, "magic")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 110 comes from the overlay-settings launch in btn_next. The permission is
        // re-read from Settings rather than taken from resultCode.
        if (requestCode == 110 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val permissionDenied = resources.getString(R.string.overlay_permission_denied)
                LanguageUtils.showToast(this, permissionDenied)
                overlayPermissionGranted = false
            } else {
                overlayPermissionGranted = true
                layout_over_lay_permission.visibility = View.GONE
                layout_accessibility_permission.visibility = View.VISIBLE
            }
        }


        // Request 3 is read as a language choice. A result that is not cancelled but has null data
        // would throw at data!!.
        if (requestCode == 3) {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode != Activity.RESULT_CANCELED) {
                val key = data!!.getStringExtra("source")
                val name = data.getStringExtra("language_name")
                val code = data.getStringExtra("language_code")
                val countryCode = data.getStringExtra("country_code")
                // Only the exact key "Translate From" updates the source. Any other key updates
                // the target and also the clip_board_tar_* prefs.
                if (key == "Translate From") {
                    PrefsHelper.getInstance(this).putString("src_country_code", countryCode)
                    PrefsHelper.getInstance(this).putString("src_lang_name", name)
                    PrefsHelper.getInstance(this).putString("src_lang_code", code)
                    tv_src_lang_magic.text = name
                } else {
                    PrefsHelper.getInstance(this).putString("tar_country_code", countryCode)
                    PrefsHelper.getInstance(this).putString("tar_lang_name", name)
                    PrefsHelper.getInstance(this).putString("tar_lang_code", code)
                    PrefsHelper.getInstance(this).putString("clip_board_tar_lang", name)
                    PrefsHelper.getInstance(this).putString("clip_board_tar_code", code)
                    tv_tar_lang_magic.text = name
                }
            }
        }
        // Runs after every result, including request 21 from the accessibility settings, so the
        // animation service ends once the user returns.
        if (isServiceRunning(PermissionAnimationService::class.java)) {
            stopService(Intent(this,PermissionAnimationService::class.java))
        }
    }


    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.tv_skip ->
                    showMainLayout()
                // Two-stage flow that depends on overlayPermissionGranted. Below API 23, the first
                // stage does nothing.
                R.id.btn_next -> {
                    if (!overlayPermissionGranted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            // The "package:" URI opens the overlay toggle for this app directly,
                            // not the full list of apps.
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName"))
                            startActivityForResult(intent, 110)
                        }
                    } else {
                        try {
                            // Sets is_magic_next before leaving for the accessibility settings.
                            // onResume clears it on return.
                            PrefsHelper.getInstance(this@MagicBallActivity).putBoolean("is_magic_next", true)
                            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                            startActivityForResult(intent, 21)
                            // The runnable is posted 500 ms after the settings screen is launched
                            // and receives this activity.
                            handler.postDelayed(StartPermissionServiceRunnable(this@MagicBallActivity),500)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                // Turning off needs toggleReady and stops both RecognizeTextService and
                // TouchTranslatorService. Turning on goes through enableMagicService, which checks
                // accessibility first.
                R.id.view_toggle_service -> {
                    if (magicEnabled) {
                        if(toggleReady) {
                            toggleReady = false
                            magicEnabled = false
                            PrefsHelper.getInstance(this@MagicBallActivity).putBoolean(
                                "enable_magic", magicEnabled)
                            updateRippleState(magicEnabled)
                            stopService(Intent(this@MagicBallActivity, RecognizeTextService::class.java))
                            stopService(Intent(this@MagicBallActivity, TouchTranslatorService::class.java))
                        }
                    } else {
                        enableMagicService()
                    }
                }
                // Both labels open the same picker. The key string passed here returns as "source"
                // and decides in onActivityResult which side is updated.
                R.id.tv_src_lang_magic ->
                    LanguageUtils.openLanguageSelection(this@MagicBallActivity, "Translate From")
                R.id.tv_tar_lang_magic ->
                    LanguageUtils.openLanguageSelection(this@MagicBallActivity, "Translate To")
                R.id.iv_toolbar_magic ->
                    onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home arrow follows the same rules as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
