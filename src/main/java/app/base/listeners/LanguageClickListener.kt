package app.base.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ListView

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity

/**
 * Handles a tap in the settings language dialog by mapping the tapped label to a locale code and
 * restarting with it.
 */
class LanguageClickListener(private val context: SettingsActivity):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only works with an android.app.AlertDialog. Any other DialogInterface throws
        // ClassCastException here.
        val alertDialog = dialog as AlertDialog
        val listView: ListView = alertDialog.listView
        // Matches on the label text rather than the position. This lets the list order change, but
        // each label must equal its case string exactly. Unknown labels do nothing.
        val selectedItemText = listView.adapter.getItem(which) as String
        // "iw" and "in" are the older codes that java.util.Locale uses for Hebrew and Indonesian.
        // The position `which` is passed on alongside the code.
        when(selectedItemText){
            "English" -> SettingsActivity.restartWithLanguage(context, which, "en")
            "中文" -> SettingsActivity.restartWithLanguage(context, which, "zh")
            "Française" -> SettingsActivity.restartWithLanguage(context, which, "fr")
            "Deutsche" -> SettingsActivity.restartWithLanguage(context, which, "de")
            "Italiana" -> SettingsActivity.restartWithLanguage(context, which, "it")
            "한국어" -> SettingsActivity.restartWithLanguage(context, which, "ko")
            "日本語" -> SettingsActivity.restartWithLanguage(context, which, "ja")
            "русский" -> SettingsActivity.restartWithLanguage(context, which, "ru")
            "svenska" -> SettingsActivity.restartWithLanguage(context, which, "sv")
            "dansk" -> SettingsActivity.restartWithLanguage(context, which, "da")
            "Nederlands" -> SettingsActivity.restartWithLanguage(context, which, "nl")
            "ไทย" -> SettingsActivity.restartWithLanguage(context, which, "th")
            "\u0639\u0631\u0628\u0649" -> SettingsActivity.restartWithLanguage(context, which, "ar")
            "עברית" -> SettingsActivity.restartWithLanguage(context, which, "iw")
            "हिंदी" -> SettingsActivity.restartWithLanguage(context, which, "hi")
            "Türk" -> SettingsActivity.restartWithLanguage(context, which, "tr")
            "bahasa Indonesia" -> SettingsActivity.restartWithLanguage(context, which, "in")
            "Português" -> SettingsActivity.restartWithLanguage(context, which, "pt")
            "Kurdî" -> SettingsActivity.restartWithLanguage(context, which, "ku")
            "\u0641\u0627\u0631\u0633\u06cc" -> SettingsActivity.restartWithLanguage(context, which, "fa")
            "Melayu" -> SettingsActivity.restartWithLanguage(context, which, "ms")
            "বাংলা" -> SettingsActivity.restartWithLanguage(context, which, "bn")
            "Español" -> SettingsActivity.restartWithLanguage(context, which, "es")
        }

    }

}
