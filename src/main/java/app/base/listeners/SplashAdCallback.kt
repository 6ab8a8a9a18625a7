/*
 * Takes the interstitial pair loaded for SplashActivity, stores a new InterAdPair wrapping its
 * interAM on the application, then marks the ad as loaded.
 */
package app.base.listeners

import com.welsavel.adsmanager.InterAdPair
import com.alvolor.all.language.speech.text.translator.TranslateAllApplication
import com.alvolor.all.language.speech.text.translator.activities.SplashActivity

class SplashAdCallback(val context: SplashActivity):Function1<InterAdPair?, Unit> {
    override fun invoke(interAdPair: InterAdPair?) {
        val app = context.application as TranslateAllApplication
        // A null argument throws here, so isAdLoaded stays false.
        app.globalAdPair = InterAdPair(interAdPair!!.interAM)
        // This is set after globalAdPair, so code that sees true already finds the pair stored.
        app.isAdLoaded = true
    }

}
