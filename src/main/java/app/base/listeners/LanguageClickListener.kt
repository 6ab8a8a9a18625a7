/*
 * Handles a tap in SettingsActivity's language picker dialog. It reads the tapped row's label from
 * the dialog's list adapter, maps that label to a locale code and passes the activity, the row
 * index and the code to SettingsActivity.changeAppLanguage. A label missing from the table does
 * nothing.
 */
package app.base.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ListView

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity

class LanguageClickListener(private val context: SettingsActivity):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast expects an android.app.AlertDialog; any other DialogInterface throws
        // ClassCastException.
        val alertDialog = dialog as AlertDialog
        val listView: ListView = alertDialog.listView
        // which is the tapped row's position, and the adapter's items must be Strings or this cast
        // throws.
        val selectedItemText = listView.adapter.getItem(which) as String
        // Matching uses the exact label text, so a label that changes in the list without changing
        // here falls through silently. For example, if index 3 holds "Deutsche", the call is
        // changeAppLanguage(context, 3, "de").
        when(selectedItemText){
            "English" -> SettingsActivity.changeAppLanguage(context, which, "en")
            "中文" -> SettingsActivity.changeAppLanguage(context, which, "zh")
            "Française" -> SettingsActivity.changeAppLanguage(context, which, "fr")
            "Deutsche" -> SettingsActivity.changeAppLanguage(context, which, "de")
            "Italiana" -> SettingsActivity.changeAppLanguage(context, which, "it")
            "한국어" -> SettingsActivity.changeAppLanguage(context, which, "ko")
            "日本語" -> SettingsActivity.changeAppLanguage(context, which, "ja")
            "русский" -> SettingsActivity.changeAppLanguage(context, which, "ru")
            "svenska" -> SettingsActivity.changeAppLanguage(context, which, "sv")
            "dansk" -> SettingsActivity.changeAppLanguage(context, which, "da")
            "Nederlands" -> SettingsActivity.changeAppLanguage(context, which, "nl")
            "ไทย" -> SettingsActivity.changeAppLanguage(context, which, "th")
            "\u0639\u0631\u0628\u0649" -> SettingsActivity.changeAppLanguage(context, which, "ar")
            "עברית" -> SettingsActivity.changeAppLanguage(context, which, "iw")
            "हिंदी" -> SettingsActivity.changeAppLanguage(context, which, "hi")
            "Türk" -> SettingsActivity.changeAppLanguage(context, which, "tr")
            "bahasa Indonesia" -> SettingsActivity.changeAppLanguage(context, which, "in")
            "Português" -> SettingsActivity.changeAppLanguage(context, which, "pt")
            "Kurdî" -> SettingsActivity.changeAppLanguage(context, which, "ku")
            "\u0641\u0627\u0631\u0633\u06cc" -> SettingsActivity.changeAppLanguage(context, which, "fa")
            "Melayu" -> SettingsActivity.changeAppLanguage(context, which, "ms")
            "বাংলা" -> SettingsActivity.changeAppLanguage(context, which, "bn")
            "Español" -> SettingsActivity.changeAppLanguage(context, which, "es")
        }

    }

}
