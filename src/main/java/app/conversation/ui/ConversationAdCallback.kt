package app.conversation.ui

import com.welsavel.adsmanager.InterAdPair
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity

import app.utils.PrefsHelper

/**
* Shows the interstitial ad once the search count reaches its limit, otherwise speaks the texts.
*/
class ConversationAdCallback(
    private val activity: ConversationActivity,
    private val sourceText: String,
    private val targetText: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val conversationAdhelperResult = result as Boolean?

        val interAd: InterAdPair? = activity.interAd

        // Premium users never touch the search counter.
        val isPremium = PrefsHelper.getInstance(activity).prefs.getBoolean("is_premium", false)
        if (!isPremium) {

            val adLimit = activity.searchCountAdLimit
            // Show an ad once the search count reaches the limit
            if (adLimit > 0) {
                val currentCount = activity.searchCount
                if (currentCount >= adLimit) {
                    // When no ad is ready, the count is not reset, so every later call tries the
                    // ad again.
                    if (interAd != null) {
                        if (interAd.isLoaded()) {
                            // Interstitial loaded - stop speaking and show the ad
                            if (activity.isSpeaking) {
                                activity.tts?.stop()
                                activity.resetSpeakingState()
                            }
                            // After the ad, the count restarts at 1. With a limit of 3, calls two
                            // and three are spoken and the fourth reaches the limit again.
                            interAd.showAd(activity)
                            // Don't speak when showing ad
                            activity.searchCount=1
                            // Keeps the stored count in step with the activity field.
                            PrefsHelper.getInstance(activity).putInt("search_count_ad", activity.searchCount)
                        } else {
                            // Interstitial: Not loaded - Speak immediately
                            activity.speakIfSupported(sourceText, targetText)
                        }
                    } else {
                        // No interstitial - Speak immediately
                        activity.speakIfSupported(sourceText, targetText)
                    }
                } else {
                    // If ad is not shown, increment counter and speak
                    val newCount = currentCount + 1
                    activity.searchCount=newCount
                    PrefsHelper.getInstance(activity)
                        .putInt("search_count_ad", activity.searchCount)
                    activity.speakIfSupported(sourceText, targetText)
                }
            } else {
                // If searchCountAdLimit <= 0, disable showing ads - Speak immediately
                activity.speakIfSupported(sourceText, targetText)
            }
        } else {
            // User is premium, speak immediately
            activity.speakIfSupported(sourceText, targetText)
        }
    }
}
