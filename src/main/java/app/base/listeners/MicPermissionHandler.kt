/*
 * Runs after MainActivity's microphone permission request. When permission is granted, it reads
 * the main input field's current text and starts mic input through LanguageUtils with that text
 * trimmed. When permission is denied, it only defers to the library's default handling.
 */
package app.base.listeners

import android.content.Context
import android.widget.TextView

import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.activities.MainActivity

import java.util.ArrayList

import app.utils.LanguageUtils

import com.nabinbhandari.android.permissions.PermissionHandler

class MicPermissionHandler(private val activity: MainActivity):PermissionHandler() {
    override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
        super.onDenied(context, deniedPermissions)
    }

    override fun onGranted() {
        val inputTextView: TextView = activity.findViewById(R.id.et_input_main)
        // The text is read when permission is granted, not when the request was made.
        val inputText = inputTextView.text.toString()

    LanguageUtils.startInput(activity,"mic",inputText.trim())
    }
}
