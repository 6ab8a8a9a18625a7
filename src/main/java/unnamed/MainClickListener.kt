/*
 * Handles clicks on the main screen, choosing the behavior by action and casting target to
 * MainActivity each time. Actions open the camera through its button, the history screen, the
 * premium screen, text or microphone input, either language selector, or the camera permission
 * check. Action 7 swaps source and target languages in memory, in preferences and on screen.
 * Several actions first consult shouldProceedClick or the canOpenLanguageSelector latch and store
 * is_add_visible as true before handing off to LanguageUtils. Any other action throws
 * NullPointerException.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.activities.MainActivity
import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity
import app.utils.LanguageUtils
import app.utils.PrefsHelper

class MainClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            // Action 0 reuses the camera button's own click handling by calling performClick on it
            // rather than repeating that logic.
            0 -> (target as MainActivity).findViewById<FloatingActionButton>(R.id.fab_camera).performClick()
            1 -> (target as MainActivity).startActivity(
                Intent(
                    target,
                    HistoryActivity::class.java
                )
            )

            2 -> {
                val mainActivity = target as MainActivity
                // shouldProceedClick gates actions 2 and 3; when it returns false the tap is
                // ignored.
                if (mainActivity.shouldProceedClick()) {
                    LanguageUtils.openPremiumScreen(
                        mainActivity,
                        "dark"
                    )
                }
            }

            3 -> {
                val mainActivity = target as MainActivity
                if (mainActivity.shouldProceedClick()) {
                    // The text passed on is trimmed, so an input of only spaces is sent as an
                    // empty string.
                    PrefsHelper.getInstance(mainActivity).putBoolean("is_add_visible", true)
                    val editText = mainActivity.findViewById<TextView>(R.id.et_input_main)
                    val text = editText.text.toString().trim()
                    LanguageUtils.startInput(
                        mainActivity,
                        "editText",
                        text
                    )
                }
            }

            4 -> {
                val mainActivity = target as MainActivity
                // canOpenLanguageSelector works as a one-shot latch. After one selector opens, further taps on
                // either language do nothing until canOpenLanguageSelector is set true again.
                if (mainActivity.canOpenLanguageSelector) {
                    mainActivity.canOpenLanguageSelector = false
                    PrefsHelper.getInstance(mainActivity).putBoolean("is_add_visible", true)
                    LanguageUtils.openLanguageSelection(
                        mainActivity,
                        "Translate From"
                    )
                }
            }

            5 -> {
                val mainActivity = target as MainActivity
                // This is the same latch as action 4, shared by both selectors; only the selector
                // title differs.
                if (mainActivity.canOpenLanguageSelector) {
                    mainActivity.canOpenLanguageSelector = false
                    PrefsHelper.getInstance(mainActivity).putBoolean("is_add_visible", true)
                    LanguageUtils.openLanguageSelection(
                        mainActivity,
                        "Translate To"
                    )
                }
            }

            6 -> {
                val mainActivity = target as MainActivity
                // Runtime permission checks apply from API 23 (M); below it RECORD_AUDIO is
                // granted at install time, so microphone input starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!LanguageUtils.hasPermission(
                            mainActivity,
                            "android.permission.RECORD_AUDIO"
                        )
                    ) {
                        // Without the permission the tap only shows installDialog when it exists;
                        // no input starts, and a null dialog makes the tap do nothing.
                        val dialog: Dialog? = mainActivity.installDialog
                        if (dialog != null) {
                            dialog.show()
                        }
                    } else {
                        val inputField = mainActivity.findViewById<TextView>(R.id.et_input_main)
                        val inputText = inputField.text.toString().trim()
                        LanguageUtils.startInput(
                            mainActivity,
                            "mic",
                            inputText
                        )
                    }
                } else {
                    val inputField = mainActivity.findViewById<TextView>(R.id.et_input_main)
                    val inputText = inputField.text.toString().trim()
                    LanguageUtils.startInput(mainActivity, "mic", inputText)
                }
            }

            7 -> {
                val mainActivity = target as MainActivity
                // swapIconTurned flips on each tap and picks an absolute rotation, 180 when it
                // becomes true and -180 when it becomes false, so moving between the two spins the
                // icon a full turn back to the same look.
                if (mainActivity.swapIconTurned) {
                    mainActivity.swapIconTurned = false
                    mainActivity.findViewById<ImageView>(R.id.ivSwitchLang).animate().rotation(-180F).start()
                } else {
                    mainActivity.swapIconTurned = true
                    mainActivity.findViewById<ImageView>(R.id.ivSwitchLang).animate().rotation(180F).start()
                }

                // Names, codes and country codes are each swapped through a temporary, so English
                // to French becomes French to English, and all six values are written back under
                // the src_ and tar_ keys.
                val temp: String? = mainActivity.sourceLangName
                mainActivity.sourceLangName = mainActivity.targetLangName
                mainActivity.targetLangName = temp

                val oldSourceCode: String? = mainActivity.sourceLangCode
                mainActivity.sourceLangCode = mainActivity.targetLangCode
                mainActivity.targetLangCode = oldSourceCode


                PrefsHelper.getInstance(mainActivity).putString("src_lang_code", mainActivity.sourceLangCode)
                PrefsHelper.getInstance(mainActivity).putString("src_lang_name", mainActivity.sourceLangName)
                PrefsHelper.getInstance(mainActivity).putString("tar_lang_name", mainActivity.targetLangName)
                PrefsHelper.getInstance(mainActivity).putString("tar_lang_code", mainActivity.targetLangCode)

                mainActivity.findViewById<AppCompatTextView>(R.id.tvSrcLang).text = mainActivity.sourceLangName
                mainActivity.findViewById<AppCompatTextView>(R.id.tvTarLang).text = mainActivity.targetLangName
                val oldSourceCountryCode: String? = mainActivity.sourceCountryCode
                mainActivity.sourceCountryCode = mainActivity.targetCountryCode
                mainActivity.targetCountryCode = oldSourceCountryCode
                PrefsHelper.getInstance(mainActivity).putString("src_country_code", mainActivity.sourceCountryCode)
                PrefsHelper.getInstance(mainActivity).putString("tar_country_code", mainActivity.targetCountryCode)
                val editText = mainActivity.findViewById<TextView>(R.id.et_input_main)
                val trim = editText.text.toString().trim()
                // Nothing here retranslates the text; only blank input triggers
                // updateMicVisibility after the swap.
                if(trim.isEmpty()) {
                    mainActivity.updateMicVisibility()
                }
            }

            // Actions 8 and 9 run the same camera permission check, so two views can share it.
            8 -> MainActivity.checkCameraPermission(target as MainActivity)
            9 -> MainActivity.checkCameraPermission(target as MainActivity)
            else -> throw NullPointerException()
        }
    }


}
