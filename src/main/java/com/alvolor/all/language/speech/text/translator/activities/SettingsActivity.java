/*
 * Shows the settings screen. It reads saved preferences to fill in the clipboard-translation
 * switch, its target language, the app language and the premium banner, and sends clicks on those
 * rows through onClick. Choices are written back through PrefsHelper, so the stored values and the
 * on-screen state stay in step, and the clipboard switch also starts or stops
 * ClipBoardManagerService. Picking an app language stores it, updates the locale and restarts the
 * app from SplashActivity. Views are found through a per-activity id cache, and delayed work is
 * posted on one handler that onDestroy empties.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.TranslateAllApplication;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.alvolor.all.language.speech.text.translator.services.ClipBoardManagerService;
import com.alvolor.all.language.speech.text.translator.views.RipplePulseLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.SettingsPremiumClickListener;
import unnamed.SettingsClickListener;

import app.base.listeners.BackKeyDismissListener;
import app.base.listeners.LanguageClickListener;
import app.base.listeners.SaveLogoRunnable;
import app.utils.LanguageContextWrapper;
import app.utils.LanguageUtils;
import app.utils.PrefsHelper;

/**
 * The activity is the click listener for five views, so onClick dispatches on the id of the
 * clicked view.
 */
public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public AppDataBase appDataBase;
    public ConversationDataBase conversationDataBase;
    /**
     * Mirrors the "enable_copy" preference. onClick reads it to decide whether the switch turns
     * the service on or off, so it is changed only by setCopyEnabled and by the load in onCreate.
     */
    public boolean copyEnabled;
    /**
     * Built once in onCreate and shown again on each tap of the clear-history row.
     */
    public Dialog clearHistoryDialog;
    /**
     * Rebuilt on every tap of the app-language row; changeAppLanguage dismisses it.
     */
    public Dialog languageDialog;
    /**
     * Time of the last accepted premium click, in SystemClock.elapsedRealtime milliseconds. It
     * starts at 0.
     */
    public long lastClickTime;
    /**
     * Maps a view id to its View for _$_findCachedViewById and is created on first use.
     */
    public HashMap viewCache;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    public Handler handler = new Handler();

    public static final void changeAppLanguage(SettingsActivity activity, int position, String languageCode) {
        Dialog dialog = activity.languageDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // position is stored as an index into LanguageUtils.languageNames, under the same key that
        // onCreate and onClick read back.
        PrefsHelper.getInstance(activity).putInt("dl_language", position);
        Objects.requireNonNull(TranslateAllApplication.Companion);
        LanguageContextWrapper localeManager = TranslateAllApplication.localeManager;
        if (localeManager != null) {
            // commit writes synchronously, so the code is stored before the task is cleared below.
            localeManager.prefs.edit().putString("language_key", languageCode).commit();
            localeManager.updateLocale(activity, languageCode);
        }
        // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one included, so the
        // app restarts from the splash screen under the new locale.
        activity.startActivity(new Intent(activity, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static final void openPremiumScreen(SettingsActivity activity) {
        Objects.requireNonNull(activity);
        boolean allowed;
        // Ignore repeated clicks within 500 ms
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 500) {
            allowed = false;
        } else {
            // The stamp moves only on accepted clicks. With lastClickTime at 1000, a click at 1300
            // is dropped and a click at 1500 goes through, because 1500 - 1000 is not below 500.
            activity.lastClickTime = SystemClock.elapsedRealtime();
            allowed = true;
        }
        if (allowed) {
            LanguageUtils.openPremiumScreen(activity, "dark");
        }
    }

    /**
     * Keeps the field, the visible switch and the "enable_copy" preference in step. It does not
     * start or stop the service itself.
     */
    public final void setCopyEnabled(boolean enabled) {
        this.copyEnabled = enabled;
        SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(R.id.switch_copy);
        // Throws, with the view name as its message, if the lookup found nothing.
        Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_copy");
        switchCompat.setChecked(this.copyEnabled);
        PrefsHelper.getInstance(this).putBoolean("enable_copy", enabled);
    }

    /**
     * Deletes depth first, removing children before their directory, because File.delete fails on
     * a non-empty directory. It returns false at the first entry that cannot be removed and leaves
     * the rest in place. It also returns false for a path that is neither a file nor a directory,
     * such as one that does not exist.
     */
    public final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] list = file.list();
            // file.list() returns null when the directory cannot be read, and this check then
            // throws instead of looping.
            Intrinsics.checkNotNull(list);
            for (String name : list) {
                if (!deleteRecursively(new File(file, name))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 3 that were not canceled are handled, and for those the
        // intent must be non-null.
        if (requestCode == 3 && resultCode != RESULT_CANCELED) {
            Intrinsics.checkNotNull(intent);
            intent.getStringExtra("source");
            String languageName = intent.getStringExtra("language_name");
            String languageCode = intent.getStringExtra("language_code");
            // The name and the code are both saved. onCreate later restores the label below from
            // the saved name.
            PrefsHelper.getInstance(this).putString("clip_board_tar_lang", languageName);
            PrefsHelper.getInstance(this).putString("clip_board_tar_code", languageCode);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_lang_clip_board_target);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_lang_clip_board_target");
            textView.setText(languageName);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.switch_view_copy) {
            Bundle bundle = new Bundle();
            // The current state decides the direction. On disable, the switch and preference
            // change before the service is stopped, and the method returns. On enable, the service
            // starts before they change.
            if (this.copyEnabled) {
                setCopyEnabled(false);
                stopService(new Intent(this, ClipBoardManagerService.class));
                FirebaseAnalytics.getInstance(this).logEvent("clipboard_service_off", bundle);
                return;
            }
            FirebaseAnalytics.getInstance(this).logEvent("clipboard_service_on", bundle);
            startService(new Intent(this, ClipBoardManagerService.class));
            setCopyEnabled(true);
        } else if (viewId != null && viewId.intValue() == R.id.layout_clip_board_lang) {
            LanguageUtils.openLanguageSelection(this, "Translation Clipboard");
        } else if (viewId != null && viewId.intValue() == R.id.layout_clear_history) {
            Dialog dialog = this.clearHistoryDialog;
            if (dialog != null) {
                dialog.show();
            }
        } else if (viewId != null && viewId.intValue() == R.id.ivToolbarIcon) {
            onBackPressed();
        } else if (viewId != null && viewId.intValue() == R.id.layout_change_app_language) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.change_language_sub);
            // -1 means no app language has been chosen yet.
            int languageIndex = PrefsHelper.getInstance(this).prefs.getInt("dl_language", -1);
            // Fall back to the device language when no app language was chosen
            if (languageIndex == -1) {
                String[] codes = LanguageUtils.languageCodes;
                int length = codes.length;
                // fallback starts at -1 and becomes 0 after the first mismatch. If no code matches
                // the device language, the first entry is checked. Only an empty code list leaves
                // -1, which checks no item. With codes {"en","fr"} and device language "fr", the
                // loop misses at 0, matches at 1 and picks 1.
                int fallback = languageIndex;
                int codeIndex = 0;
                while (true) {
                    if (codeIndex >= length) {
                        languageIndex = fallback;
                        break;
                    }
                    String code = codes[codeIndex];
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                    if (Intrinsics.areEqual(code, locale.getLanguage())) {
                        languageIndex = codeIndex;
                        break;
                    }
                    codeIndex++;
                    fallback = 0;
                }
            }
            // LanguageClickListener receives the chosen item. The dialog is kept in the field so
            // changeAppLanguage can dismiss it.
            builder.setSingleChoiceItems(LanguageUtils.languageNames, languageIndex, new LanguageClickListener(this));
            this.languageDialog = builder.create();
            Dialog languageDialog = this.languageDialog;
            if (languageDialog != null) {
                languageDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        this.appDataBase = AppDataBase.getInstance(this);
        this.conversationDataBase = ConversationDataBase.getInstance(this);
        // The clear-history dialog gets its layout, window and buttons here, so onClick only has
        // to show it.
        this.clearHistoryDialog = new Dialog(this, R.style.CustomDialog);
        Dialog dialog = this.clearHistoryDialog;
        if (dialog != null) {
            // It must be requested before setContentView, or the window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        if (dialog != null) {
            dialog.setContentView(R.layout.dlg_clear_history);
        }
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The window fills the screen with a transparent background and a 0.7 dim, so only the
            // layout's own views are drawn over the dimmed activity.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().dimAmount = 0.7f;
        }
        TextView deleteButton = dialog != null ? (TextView) dialog.findViewById(R.id.btn_delete) : null;
        TextView cancelButton = dialog != null ? (TextView) dialog.findViewById(R.id.btn_cancel) : null;
        if (deleteButton != null) {
            // Both buttons use one listener class, told apart by its first argument: 0 for delete
            // and 1 for cancel.
            deleteButton.setOnClickListener(new SettingsClickListener(0, this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new SettingsClickListener(1, this));
        }
        if (dialog != null) {
            dialog.setOnKeyListener(BackKeyDismissListener.INSTANCE);
        }
        Bundle eventParams = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("activity_settings", eventParams);
        ((ImageView) _$_findCachedViewById(R.id.ivToolbarIcon)).setImageResource(R.drawable.ic_arrow_back);
        TextView toolbarTitle = (TextView) _$_findCachedViewById(R.id.title_toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarTitle, "title_toolbar");
        toolbarTitle.setText(getResources().getString(R.string.settings_title_toolbar));
        TextView versionText = (TextView) _$_findCachedViewById(R.id.tv_app_version);
        Intrinsics.checkNotNullExpressionValue(versionText, "tv_app_version");
        versionText.setText("Version: 1.2.23");
        // The empty default leaves the label blank until a clipboard target language is picked.
        String string = PrefsHelper.getInstance(this).prefs.getString("clip_board_tar_lang", "");
        Intrinsics.checkNotNullExpressionValue(string, "TinyDB.getInstance(this)\u2026ring(CLIP_BOARD_TAR_LANG)");
        TextView clipboardLangText = (TextView) _$_findCachedViewById(R.id.tv_lang_clip_board_target);
        Intrinsics.checkNotNullExpressionValue(clipboardLangText, "tv_lang_clip_board_target");
        clipboardLangText.setText(string);
        // Loads the saved switch state before any click can toggle it, so the first toggle goes in
        // the right direction.
        this.copyEnabled = PrefsHelper.getInstance(this).prefs.getBoolean("enable_copy", false);
        SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(R.id.switch_copy);
        Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_copy");
        switchCompat.setChecked(this.copyEnabled);
        // The clipboard row is visible only below Android 10 (API 29). Its listener is still
        // attached below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.layout_copy);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_copy");
            relativeLayout.setVisibility(View.GONE);
        } else {
            RelativeLayout copyLayout = (RelativeLayout) _$_findCachedViewById(R.id.layout_copy);
            Intrinsics.checkNotNullExpressionValue(copyLayout, "layout_copy");
            copyLayout.setVisibility(View.VISIBLE);
        }
        _$_findCachedViewById(R.id.switch_view_copy).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.layout_clip_board_lang)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.layout_clear_history)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(R.id.ivToolbarIcon)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.layout_change_app_language)).setOnClickListener(this);
        // Premium users see neither the pulsing banner nor the remove-ad button. Everyone else
        // sees both, gets the pulse animation, and has a SaveLogoRunnable run 600 ms later.
        if (PrefsHelper.getInstance(this).prefs.getBoolean("is_premium", false)) {
            RipplePulseLayout ripplePulseLayout = (RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_settings);
            Intrinsics.checkNotNullExpressionValue(ripplePulseLayout, "layout_ripplepulse_settings");
            ripplePulseLayout.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.settings_remove_ad);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "settings_remove_ad");
            constraintLayout.setVisibility(View.GONE);
        } else {
            RipplePulseLayout premiumRipple = (RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_settings);
            Intrinsics.checkNotNullExpressionValue(premiumRipple, "layout_ripplepulse_settings");
            premiumRipple.setVisibility(View.VISIBLE);
            ((RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_settings)).startRippleAnimation();
            ConstraintLayout removeAdButton = (ConstraintLayout) _$_findCachedViewById(R.id.settings_remove_ad);
            Intrinsics.checkNotNullExpressionValue(removeAdButton, "settings_remove_ad");
            removeAdButton.setVisibility(View.VISIBLE);
            // Posted on the handler field, which onDestroy clears.
            this.handler.postDelayed(new SaveLogoRunnable(this), 600L);
        }
        ((RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_settings)).setOnClickListener(new SettingsPremiumClickListener(0, this));
        ((ConstraintLayout) _$_findCachedViewById(R.id.settings_remove_ad)).setOnClickListener(new SettingsPremiumClickListener(1, this));
        // Same fallback as in onClick: a saved index wins, otherwise the index of the device
        // language, otherwise 0.
        int languageIndex = PrefsHelper.getInstance(this).prefs.getInt("dl_language", -1);
        // Fall back to the device language when no app language was chosen
        if (languageIndex == -1) {
            String[] codes = LanguageUtils.languageCodes;
            int length = codes.length;
            int fallback = languageIndex;
            int codeIndex = 0;
            while (true) {
                if (codeIndex >= length) {
                    languageIndex = fallback;
                    break;
                }
                String code = codes[codeIndex];
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                if (Intrinsics.areEqual(code, locale.getLanguage())) {
                    languageIndex = codeIndex;
                    break;
                }
                codeIndex++;
                fallback = 0;
            }
        }
        TextView appLanguageText = (TextView) _$_findCachedViewById(R.id.tv_lang_app);
        Intrinsics.checkNotNullExpressionValue(appLanguageText, "tv_lang_app");
        // An index found in languageCodes is used on languageNames, so the code relies on the two
        // arrays being parallel and in the same order.
        appLanguageText.setText(LanguageUtils.languageNames[languageIndex]);
    }

    @Override
    public void onDestroy() {
        // Drops every pending post, including the delayed SaveLogoRunnable, before the activity is
        // torn down.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
