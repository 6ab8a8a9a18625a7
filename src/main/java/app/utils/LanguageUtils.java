/*
 * Holds fixed language tables and stateless helpers that the screens call for navigation,
 * preferences, permissions, dialogs and history access. The translation-language table is turned
 * lazily into one shared LanguageModel list, and initialize indexes that list by code. getFlagCode
 * depends on initialize having run first, or every code falls back to US. The history helpers each
 * launch a coroutine on a new IO-dispatcher scope with the application context, and the read
 * helpers hand their results to a callback on the main thread.
 */
package app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;
import com.alvolor.all.language.speech.text.translator.activities.LanguageSelectorActivity;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;
import com.alvolor.all.language.speech.text.translator.activities.subscription.SubscriptionScreen;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.database.model.HistoryItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's language data and the helpers the screens share.
 */
public final class LanguageUtils {

    /** Codes of the languages the app's own texts come in, parallel to languageNames. */
    public static final String[] languageCodes = {"en", "zh", "fr", "de", "it", "ko", "ja", "ru", "sv", "da", "nl",
            "th", "ar", "iw", "hi", "tr", "in", "pt", "ku", "fa", "ms", "bn", "es"};

    /** Labels of the app languages, each in its own language (the settings dialog matches on them). */
    public static final String[] languageNames = {"English", "中文", "Française", "Deutsche", "Italiana", "한국어",
            "日本語", "русский", "svenska", "dansk", "Nederlands", "ไทย", "\u0639\u0631\u0628\u0649", "עברית", "हिंदी",
            "Türk", "bahasa Indonesia", "Português", "Kurdî", "\u0641\u0627\u0631\u0633\u06cc", "Melayu", "বাংলা",
            "Español"};

    /** Translation languages, ordered by code: code, name, name in the language, country of its flag. */
    private static final String[][] LANGUAGES = {
            {"af", "Afrikaans", "Afrikaans", "ZA"}, {"am", "Amharic", "አማርኛ", "ET"}, {"ar", "Arabic", "العربية", "SA"},
            {"az", "Azerbaijani", "Azərbaycan", "AZ"}, {"be", "Belarusian", "Беларуская", "BY"},
            {"bg", "Bulgarian", "Български", "BG"}, {"bn", "Bengali", "বাংলা", "BD"}, {"bs", "Bosnian", "Bosanski", "BA"},
            {"ca", "Catalan", "Català", "ES"}, {"ceb", "Cebuano", "Cebuano", "PH"}, {"co", "Corsican", "Corsu", "FR"},
            {"cs", "Czech", "Čeština", "CZ"}, {"cy", "Welsh", "Cymraeg", "GB"}, {"da", "Danish", "Dansk", "DK"},
            {"de", "German", "Deutsch", "DE"}, {"el", "Greek", "Ελληνικά", "GR"}, {"en", "English", "English", "US"},
            {"eo", "Esperanto", "Esperanto", "AAE"}, {"es", "Spanish", "Español", "ES"},
            {"et", "Estonian", "Eesti", "EE"}, {"eu", "Basque", "Euskara", "ES"}, {"fa", "Persian", "فارسی", "IR"},
            {"fi", "Finnish", "Suomi", "FI"}, {"fr", "French", "Français", "FR"}, {"fy", "Frisian", "Frysk", "DE"},
            {"ga", "Irish", "Gaeilge", "IE"}, {"gd", "Scots Gaelic", "Gàidhlig", "GB"}, {"gl", "Galician", "Galego", "ES"},
            {"gu", "Gujarati", "ગુજરાતી", "IN"}, {"ha", "Hausa", "Hausa", "NG"}, {"haw", "Hawaiian", "ʻŌlelo Hawaiʻi", "AAH"},
            {"he", "Hebrew", "עברית", "IL"}, {"hi", "Hindi", "हिन्दी", "IN"}, {"hmn", "Hmong", "Hmoob", "CN"},
            {"hr", "Croatian", "Hrvatski", "HR"}, {"ht", "Haitian Creole", "Kreyòl ayisyen", "HT"},
            {"hu", "Hungarian", "Magyar", "HU"}, {"hy", "Armenian", "Հայերեն", "AM"}, {"id", "Indonesian", "Bahasa Indonesia", "ID"},
            {"ig", "Igbo", "Igbo", "NG"}, {"is", "Icelandic", "Íslenska", "IS"}, {"it", "Italian", "Italiano", "IT"},
            {"ja", "Japanese", "日本語", "JP"}, {"jw", "Javanese", "Basa Jawa", "ID"}, {"ka", "Georgian", "ქართული", "GE"},
            {"kk", "Kazakh", "Қазақ", "KZ"}, {"km", "Khmer", "ខ្មែរ", "TH"}, {"kn", "Kannada", "ಕನ್ನಡ", "IN"},
            {"ko", "Korean", "한국어", "KR"}, {"ku", "Kurdish", "Kurdî", "IQ"}, {"ky", "Kyrgyz", "Кыргызча", "IQ"},
            {"la", "Latin", "Latina", "IT"}, {"lb", "Luxembourgish", "Lëtzebuergesch", "LU"}, {"lo", "Lao", "ລາວ", "TH"},
            {"lt", "Lithuanian", "Lietuvių", "LT"}, {"lv", "Latvian", "Latviešu", "LV"}, {"mg", "Malagasy", "Malagasy", "MG"},
            {"mi", "Maori", "Māori", "NZ"}, {"mk", "Macedonian", "Македонски", "MK"}, {"ml", "Malayalam", "മലയാളം", "IN"},
            {"mn", "Mongolian", "Монгол", "MN"}, {"mr", "Marathi", "मराठी", "IN"}, {"ms", "Malay", "Melayu", "MY"},
            {"mt", "Maltese", "Malti", "MT"}, {"my", "Myanmar (Burmese)", "မြန်မာ", "MM"}, {"nb", "Norwegian", "Norsk", "NO"},
            {"ne", "Nepali", "नेपाली", "NP"}, {"nl", "Dutch", "Nederlands", "NL"}, {"ny", "Chichewa", "Chichewa", "MW"},
            {"pa", "Punjabi", "ਪੰਜਾਬੀ", "IN"}, {"pl", "Polish", "Polski", "PL"}, {"ps", "Pashto", "پښتو", "PK"},
            {"pt", "Portuguese", "Português", "PT"}, {"ro", "Romanian", "Română", "RO"}, {"ru", "Russian", "Русский", "RU"},
            {"sd", "Sindhi", "سنڌي", "PK"}, {"sk", "Slovak", "Slovenčina", "SK"}, {"sl", "Slovenian", "Slovenščina", "SI"},
            {"sn", "Shona", "ChiShona", "ZW"}, {"so", "Somali", "Soomaali", "SO"}, {"sq", "Albanian", "Shqip", "AL"},
            {"sr", "Serbian", "Српски", "RS"}, {"su", "Sundanese", "Basa Sunda", "ID"}, {"sv", "Swedish", "Svenska", "SE"},
            {"sw", "Swahili", "Kiswahili", "CD"}, {"ta", "Tamil", "தமிழ்", "IN"}, {"te", "Telugu", "తెలుగు", "IN"},
            {"tg", "Tajik", "Тоҷикӣ", "TJ"}, {"th", "Thai", "ไทย", "TH"}, {"tl", "Filipino", "Filipino", "PH"},
            {"tr", "Turkish", "Türkçe", "TR"}, {"uk", "Ukrainian", "Українська", "UA"}, {"ur", "Urdu", "اردو", "PK"},
            {"uz", "Uzbek", "Oʻzbek", "UZ"}, {"vi", "Vietnamese", "Tiếng Việt", "VN"}, {"xh", "Xhosa", "isiXhosa", "ZA"},
            {"yi", "Yiddish", "ייִדיש", "DE"}, {"yo", "Yoruba", "Yorùbá", "NG"}, {"zh", "Chinese", "中文", "CN"},
            {"zh-TW", "Chinese (Traditional)", "繁體中文", "TW"}, {"zu", "Zulu", "isiZulu", "ZA"}};

    /** Languages the device's text-to-speech and speech recognition handle. */
    private static final Set<String> SPEECH_LANGUAGES = new HashSet<>(Arrays.asList("ar", "bn", "bs", "ca", "cs",
            "cy", "da", "de", "el", "en", "es", "et", "fi", "fr", "gu", "hi", "hr", "hu", "id", "is", "it", "ja", "jw",
            "km", "kn", "ko", "la", "lv", "ml", "mr", "my", "nb", "ne", "nl", "pl", "pt", "ro", "ru", "sk", "sq", "sr",
            "su", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh", "zh-TW"));

    /**
     * Null until first use. It is then held for the life of the process, so any caller that edits
     * the returned list edits it for every later caller.
     */
    private static ArrayList<LanguageModel> languages;
    /**
     * Filled only by initialize and empty until then. Being a HashMap, a null code simply finds
     * nothing.
     */
    private static final Map<String, LanguageModel> byCode = new HashMap<>();

    /**
     * No instances; every member is static.
     */
    private LanguageUtils() {
    }

    /** The translation languages; the same list, in the same order, on every call. */
    public static synchronized ArrayList<LanguageModel> getLanguages() {
        // The null check runs under the class lock, so concurrent first calls still build the list
        // only once.
        if (languages == null) {
            languages = new ArrayList<>(LANGUAGES.length);
            for (String[] language : LANGUAGES) {
                // Columns are passed in table order: code, name, native name, flag country. For
                // example, the zh-TW row becomes a model with code zh-TW and country TW.
                languages.add(new LanguageModel(language[0], language[1], language[2], language[3]));
            }
        }
        return languages;
    }

    /** Indexes the languages by code for the lookups below. */
    public static synchronized void initialize() {
        // Calling again re-puts the same keys with the same model objects, so repeat calls leave
        // the map unchanged.
        for (LanguageModel language : getLanguages()) {
            byCode.put(language.langCode, language);
        }
    }

    /** The flag's country for a language code (US for an unknown code). */
    public static String getFlagCode(String langCode) {
        // Works only after initialize. Before it, byCode is empty and every code, known or not,
        // returns US. For example, zh-TW gives TW, while xx gives US.
        LanguageModel language = byCode.get(langCode);
        return language == null ? "US" : language.countryCode;
    }

    public static Locale getLocale(String langCode) {
        // Parses a BCP 47 tag, so zh-TW gives language zh with region TW. Codes from the table are
        // passed as they stand.
        return Locale.forLanguageTag(langCode);
    }

    public static boolean isSpeechSupported(String langCode) {
        // This is an exact, case-sensitive set lookup: zh-TW and en match, but EN and af do not.
        return SPEECH_LANGUAGES.contains(langCode);
    }

    public static boolean isPremium(Context context) {
        // A missing is_premium preference reads as false, so a fresh install counts as not
        // premium.
        return PrefsHelper.getInstance(context).prefs.getBoolean("is_premium", false);
    }

    public static boolean hasPermission(Context context, String permission) {
        // True only when the permission is granted right now; this does not request anything.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the main screen; a non-empty origin other than "magic" makes it show the loaded interstitial. */
    public static void proceedToNext(Activity activity, String origin) {
        // The first-launch flag is written before navigating, so it is already cleared when
        // MainActivity starts.
        PrefsHelper.getInstance(activity).putBoolean("is_First_Launch", false);
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("origin", origin));
        // Finishing removes the current screen, so Back from the main screen does not return to
        // it.
        activity.finish();
    }

    /** Lets the user pick a language; the choice comes back as result 3 to requestCode 3. */
    public static void openLanguageSelection(Activity activity, String from) {
        // The caller's onActivityResult must check for requestCode 3. The from value is passed
        // unchanged as an extra for the selector.
        activity.startActivityForResult(new Intent(activity, LanguageSelectorActivity.class).putExtra("from", from), 3);
    }

    public static void openPremiumScreen(Activity activity, String style) {
        // style is passed through as an extra; PremiumButtonClickListener sends dark.
        activity.startActivity(new Intent(activity, SubscriptionScreen.class).putExtra("style", style));
    }

    /** Opens the input screen with the text so far; mode "mic" starts speech input there. */
    public static void startInput(Activity activity, String mode, String text) {
        // Both values go in as extras unchanged, so a null text arrives as null.
        activity.startActivity(new Intent(activity, UserInputActivity.class).putExtra("mode", mode).putExtra("text", text));
    }

    /** Opens the detail screen of a translation. */
    public static void showTranslation(Context context, String input, String translation, String srcName, String srcCode,
            String tarName, String tarCode) {
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra("inputWord", input);
        intent.putExtra("outputWord", translation);
        intent.putExtra("srcLangName", srcName);
        intent.putExtra("srcLangCode", srcCode);
        intent.putExtra("tarLangName", tarName);
        intent.putExtra("tarLangCode", tarCode);
        // Plain concatenation with no separator, in the same form DetailOpenListener builds, so
        // the detail screen and the star lookup see the same kind of key. For example, cat,
        // English and French give catEnglishFrench.
        intent.putExtra("primaryId", input + srcName + tarName);
        // Starting an activity from a non-Activity context needs NEW_TASK, while from an Activity
        // the screen opens in the caller's task. Unlike DetailOpenListener, no CLEAR_TASK is set
        // and no from extra is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigateBack(Activity activity) {
        // Delegates to the activity's own back handling, so any override of onBackPressed in that
        // activity still runs.
        activity.onBackPressed();
    }

    public static void exitApp(Activity activity) {
        // Finishes this activity and those below it in the task that share its affinity.
        activity.finishAffinity();
    }

    /** The dialog that asks for the microphone permission. */
    public static Dialog createInstallDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dlg_install);
        // The dialog is only built, not shown; callers must call show().
        return dialog;
    }

    /** The dialog that asks for the camera permission. */
    public static Dialog createPermissionDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dlg_permission);
        // Built but not shown, like createInstallDialog, and with the same CustomDialog style.
        return dialog;
    }

    /** Stores a translation in the history, off the main thread. */
    public static void addToHistory(Context context, HistoryItem historyItem) {
        // A new scope is made per call and is not tied to any lifecycle, so the insert finishes
        // even if the screen closes. Passing the application context keeps the job from holding on
        // to the caller.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new InsertHistoryCoroutine(context.getApplicationContext(), historyItem, null));
    }

    /** Hands the live list of all translations, latest first, to block on the main thread. */
    public static void observeHistory(Activity activity, Function1 block) {
        // Same launch pattern as addToHistory. The callback runs later on the main thread, so it
        // must not assume the caller is still active.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new GetTranslationHistoryCoroutine(activity.getApplicationContext(), block, null));
    }

    /** Hands whether the translation is starred to block on the main thread. */
    public static void loadBookmarkColor(Activity activity, String primaryId, Function1 block) {
        // primaryId must have the form showTranslation builds. block receives the flag later on
        // the main thread, after this method has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new IsHistoryStarredCoroutine(activity.getApplicationContext(), primaryId, block, null));
    }
}
