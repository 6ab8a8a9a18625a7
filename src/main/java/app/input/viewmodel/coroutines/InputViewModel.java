/*
 * Holds the input screen's non-UI work. Language choices go to preferences through PrefsHelper,
 * star and speaker icons are tinted according to their state, and runtime permissions are checked
 * through the Permissions library with a Boolean callback. History reads, inserts and bookmark
 * updates against AppDataBase each launch a coroutine in a new CoroutineScope on Dispatchers.IO.
 * Each of these calls therefore returns at once while the database work runs on an IO thread.
 */
package app.input.viewmodel.coroutines;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;

import com.nabinbhandari.android.permissions.Permissions;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.utils.PrefsHelper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InputViewModel extends AndroidViewModel {
    public Context appContext;
    public AppDataBase database;
    public PrefsHelper prefs;

    public InputViewModel(Application application) {
        super(application);
        // The database and the preferences are both obtained from the application context, which
        // the nested assignment stores in appContext before either lookup uses it.
        this.database = AppDataBase.getInstance(this.appContext = application.getApplicationContext());
        this.prefs = PrefsHelper.getInstance(this.appContext);
    }

    /**
     * Returns true only when packageName is installed and its ApplicationInfo.enabled flag is set.
     * For a missing package, the first lookup throws NameNotFoundException, which is printed and
     * leaves the result false.
     */
    public final boolean isAppEnabled(Activity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        boolean enabled = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        return enabled;
    }

    /**
     * Writes the source language name, code and country under three separate keys. If prefs is
     * null, none of them is written.
     */
    public final void saveSourceLang(String langName, String langCode, String countryCode) {
        PrefsHelper prefsHelper = this.prefs;
        if (prefsHelper != null) {
            prefsHelper.putString("src_lang_name", langName);
        }
        if (prefsHelper != null) {
            prefsHelper.putString("src_lang_code", langCode);
        }
        if (prefsHelper != null) {
            prefsHelper.putString("src_country_code", countryCode);
        }
    }

    /**
     * Besides the three target keys, the name and code are also written to clip_board_tar_lang and
     * clip_board_tar_code, so one call sets both sets of target keys.
     */
    public final void saveTargetLang(String langName, String langCode, String countryCode) {
        PrefsHelper prefsHelper = this.prefs;
        if (prefsHelper != null) {
            prefsHelper.putString("tar_lang_name", langName);
        }
        if (prefsHelper != null) {
            prefsHelper.putString("tar_lang_code", langCode);
        }
        if (prefsHelper != null) {
            prefsHelper.putString("tar_country_code", countryCode);
        }
        if (prefsHelper != null) {
            prefsHelper.putString("clip_board_tar_lang", langName);
        }
        if (prefsHelper != null) {
            prefsHelper.putString("clip_board_tar_code", langCode);
        }
    }

    /**
     * MULTIPLY combines the colour with the icon's own pixels, so its shape and shading stay and
     * the hue shows the state: color_star_favorite_yellow when isFavorite is true, and
     * color_star_un_checked otherwise.
     */
    public final void tintStarIcon(Activity activity, boolean isFavorite, ImageView view) {
        if (isFavorite) {
            view.setColorFilter(ContextCompat.getColor(activity, R.color.color_star_favorite_yellow), PorterDuff.Mode.MULTIPLY);
        } else {
            view.setColorFilter(ContextCompat.getColor(activity, R.color.color_star_un_checked), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Uses the same tinting as the star, with colorWhite for an enabled speaker and
     * color_speaker_disabled otherwise.
     */
    public final void tintSpeakerIcon(Activity activity, boolean enabled, ImageView view) {
        if (enabled) {
            view.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        } else {
            view.setColorFilter(ContextCompat.getColor(activity, R.color.color_speaker_disabled), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Through PermissionResultListener, allowed is called with true when the permission is granted
     * and with false when it is denied, possibly after the user answers a system dialog.
     */
    public final void requestPermission(Activity activity, String permissionName, Function1<? super Boolean, Unit> allowed) {
        Permissions.check(activity, permissionName, null, new PermissionResultListener(allowed));
    }

    /** Hands the live list of all translations to block on the main thread. */
    public final void getHistory(Function1 block) {
        // block is invoked from GetHistoryCoroutine, not from this method.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetHistoryCoroutine(this, block, null));
    }

    /** Stores a translation in the history, starred if a row with this primaryId already is. */
    public final void insertHistory(String sourceText, String translatedText, String sourceLang, String targetLang, String sourceCode, String targetCode, String primaryId) {
        // The favorite lookup and the insert both run inside InsertHistoryCoroutine on an IO
        // thread, so this can be called from the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertHistoryCoroutine(this, sourceText, translatedText, sourceLang, targetLang, sourceCode, targetCode, primaryId, null));
    }

    public final void updateBookmarkItem(String primaryId, boolean isBookmarked) {
        // Sets the favorite flag of the rows with primaryId to isBookmarked off the main thread,
        // and BookmarkClickListener calls it after tinting the star.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBookmarkCoroutine(this, primaryId, isBookmarked, null));
    }
}
