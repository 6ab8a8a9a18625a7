/*
 * Runs one of three follow-ups chosen by mode, with first and second cast without checks to the
 * objects that mode needs. Mode 0 tries to show an interstitial over MainActivity and hides its
 * loading overlay. Mode 1 ends a conversation translation by hiding the progress view and storing
 * the result through the view model on an IO coroutine. Mode 2 ends an input translation: it shows
 * the detail, saves a history row on IO and counts searches toward an interstitial for non-premium
 * users. Any other mode throws NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsavel.adsmanager.InterAdPair
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.activities.MainActivity
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity
import app.conversation.ui.ConversationAdCallback
import app.conversation.ui.ConversationTranslationCallback
import app.utils.PrefsHelper
import com.alvolor.all.language.speech.text.translator.views.NestedEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * first and second must match the mode: (InterAdPair, MainActivity),
 * (ConversationTranslationCallback, translation String or null) or (TranslationListener, non-null
 * translation String); a mismatch throws ClassCastException in run.
 */
class ActionRunnable(
    @JvmField val mode: Int,
    @JvmField val first: Any,
    @JvmField val second: Any?
): Runnable{

    override fun run() {
      if(mode == 0){
          val inter = first as InterAdPair
          val activity = second as MainActivity
          // The loading overlay is hidden whether or not the ad could be shown
          if(!inter.showAd(activity)) {
              activity.findViewById<ConstraintLayout>(R.id.loading_ad_layout).visibility = View.GONE

          }

          activity.findViewById<ConstraintLayout>(R.id.loading_ad_layout).visibility = View.GONE

      }else if(mode == 1){
            // The progress overlay is hidden first, so a null translation does not leave it up.
            val translation = second as String?
            val it = first as ConversationTranslationCallback
            it.conversationActivity.findViewById<RelativeLayout>(R.id.layout_progress).visibility = View.GONE
            if (translation != null) {
                val activity = it.conversationActivity
                val input = it.input
                val languageCode = it.toCode
                val viewModel = activity.getViewModel()
                val speaker = activity.speaker
                val success = ConversationAdCallback(activity, translation, languageCode)
                // Everything the coroutine needs is read before launch, so the IO block touches
                // only the view model and captured locals.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.insertConversation(input, translation, speaker, success)
                }
            }
        }else if(mode == 2){
            val it = first as UserInputActivity.TranslationListener
            it.outer.findViewById<RelativeLayout>(R.id.progress_layout_input).visibility = View.GONE
            val activity = it.outer
            val inputText = it.inputText
            // The translation must be non-null here; null throws NullPointerException after the
            // progress view is already hidden.
            val validInput = (second as String?)!!

        // primaryId joins the input and both language names, e.g. "hi" + "English" + "French"
        // gives "hiEnglishFrench", and the same id goes to the detail view and to the history row.
        activity.primaryId = inputText + activity.srcLangName + activity.tarLangName

        val targetCode = activity.tarLangCode.toString()

        activity.showTranslationDetail(validInput, targetCode, activity.primaryId!!)

        val viewModel = activity.getTranslationViewModel()

        // The history text is read from the et_input view on this thread, before the coroutine
        // starts.
        val editTextValue = activity.findViewById<NestedEditText>(R.id.et_input).text.toString()
        val srcLangName = activity.srcLangName
        val tarLangName = activity.tarLangName
        val srcLangCode = activity.srcLangCode
        val tarLangCode = activity.tarLangCode
        val primaryId = activity.primaryId
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.insertHistory(editTextValue, validInput, srcLangName,
                tarLangName, srcLangCode, tarLangCode, primaryId)
        }

        // Non-premium users see an interstitial every remoteSearchCount searches
        if (!PrefsHelper.getInstance(activity).prefs.getBoolean("is_premium", false)) {
            val remoteCount: Int = activity.remoteSearchCount
            // With remoteSearchCount 3 and searchCount 1, two searches raise the count to 2 and 3,
            // and the next shows the ad and resets it to 1. If no ad is loaded the count stays at
            // 3, so the following search tries again; a remote count of 0 or less turns counting
            // off.
            if (remoteCount > 0) {
                val count: Int = activity.searchCount
                if (count < remoteCount) {
                    activity.searchCount = count + 1
                    PrefsHelper.getInstance(activity).putInt("search_count_ad", activity.searchCount)
                } else {
                    val interAdPair: InterAdPair? = activity.interAd
                    if (interAdPair != null && interAdPair.isLoaded) {
                        interAdPair.showAd(activity)
                        activity.searchCount = 1
                        PrefsHelper.getInstance(activity).putInt("search_count_ad", activity.searchCount)
                    }
                }
            }
        }
      }else{
          throw NullPointerException()
      }
    }
}
