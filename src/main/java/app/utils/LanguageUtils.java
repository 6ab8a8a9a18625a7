package app.utils;

import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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

    private static ArrayList<LanguageModel> languages;
    private static final Map<String, LanguageModel> byCode = new HashMap<>();

    private LanguageUtils() {
    }

    /** The translation languages; the same list, in the same order, on every call. */
    public static synchronized ArrayList<LanguageModel> getLanguages() {
        if (languages == null) {
            languages = new ArrayList<>(LANGUAGES.length);
            for (String[] language : LANGUAGES) {
                languages.add(new LanguageModel(language[0], language[1], language[2], language[3]));
            }
        }
        return languages;
    }

    /** Indexes the languages by code for the lookups below. */
    public static synchronized void initialize() {
        for (LanguageModel language : getLanguages()) {
            byCode.put(language.langCode, language);
        }
    }
}
