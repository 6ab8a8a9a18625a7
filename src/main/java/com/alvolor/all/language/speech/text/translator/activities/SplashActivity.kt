/*
 * Runs the splash screen. onCreate starts billing, the ads SDK and a Remote Config fetch, loads a
 * splash interstitial for non-premium users who are online, and on first launch stores default
 * language preferences, also sending a location request when online. It then fades in the logo
 * with a listener that receives the launch delay. The activity shares public state with its helper
 * listeners: scheduleNavigation sets timerEnabled and creates countDownTimer, and the lifecycle
 * methods pause and resume that timer. Billing results arrive through the BillingCallbacks
 * methods, which write the "is_premium" preference.
 */
package com.alvolor.all.language.speech.text.translator.activities

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.welsavel.adsmanager.InterAdsManagerKt
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.TranslateAllApplication
import ads.inter.AdPlacement
import api.ClientHolder
import api.LocationApi
import app.base.listeners.LocationCallback
import app.base.listeners.NoopFunction
import app.base.listeners.PremiumPurchaseListener
import app.base.listeners.SplashAdCallback
import app.base.listeners.SplashAnimationListener
import app.base.listeners.SplashCountdownTimer
import app.billing.BillingCallbacks
import app.billing.BillingManager
import app.database.dao.ActivityHelper
import app.utils.LanguageUtils
import app.utils.PausableCountDownTimer
import app.utils.PrefsHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), BillingCallbacks {

    /**
     * Assigned in onCreate before any use, so it must not be read before onCreate runs.
     */
    lateinit var mFireBaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Stays null until startCountdown runs; onResume and onPause touch it only after timerEnabled
     * is set.
     */
    @JvmField
    var countDownTimer: PausableCountDownTimer? = null
    private lateinit var billingManager: BillingManager
    var isChecked = false
    /**
     * False until scheduleNavigation runs, so the lifecycle methods ignore the timer until the
     * countdown has been started.
     */
    var timerEnabled = false
    @JvmField
    var tickPending = false
    @JvmField
    var readyToProceed = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_splash)

        // These two product ids are the same ones handlePurchase matches when deciding whether a
        // purchase grants premium.
        val inAppSKUsList = ArrayList<String>()
        inAppSKUsList.add("premium_year")
        inAppSKUsList.add("premium_month")

        // This activity is passed as the callbacks object, so billing results come back through
        // the on* overrides below.
        billingManager = BillingManager(this, this, null, inAppSKUsList, false)

        MobileAds.initialize(this)
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(this@SplashActivity).logEvent("activity_splash", bundle)
        mFireBaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A one-second minimum interval means fetchAndActivate almost never serves cached values
        // and goes to the network on each launch.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()

        // Premium users and offline users get no splash interstitial; in that case the
        // application's global ad pair is set to null.
        if (!LanguageUtils.isPremium(this) && ActivityHelper.isNetworkAvailable(this)) {
            InterAdsManagerKt.loadInterstitialAd(this,
                AdPlacement.SPLASH_INTER_AM,
                false, SplashAdCallback(this), NoopFunction.instance, null
            )
        } else {
            (application as TranslateAllApplication).setGlobalAdPair(null)
        }

        // The settings and defaults are applied before fetchAndActivate. All three calls return
        // tasks that are not awaited, so the fetched values may arrive after the splash is gone.
        mFireBaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFireBaseRemoteConfig.setDefaultsAsync(R.xml.firebase_config)
        mFireBaseRemoteConfig.fetchAndActivate()

        val versionCode = try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }

        val delayTime: Long

        // The preference defaults to true, so a fresh install with no stored value counts as a
        // first launch.
        if (PrefsHelper.getInstance(this@SplashActivity)
                .prefs
                .getBoolean("is_First_Launch", true)
        ) {

            // A first launch waits 8000 ms against 6000 ms later on. This is the path that also
            // sends the location request.
            delayTime = 8000
            if (ActivityHelper.isNetworkAvailable(this)) {
                val logging = HttpLoggingInterceptor()
                // set your desired log level
                logging.level = HttpLoggingInterceptor.Level.BODY
                val httpClient = OkHttpClient.Builder().addInterceptor(logging).build()
                // The base URL can be overridden with a system property and otherwise falls back
                // to the built-in host. The same Retrofit instance is shared through ClientHolder.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("location.base.url", "http://ip-api.com"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                ClientHolder.setSharedInstance(retrofit)
                val service = retrofit.create(LocationApi::class.java)
                val locationCall = service.fetchLocation()
                // The request is asynchronous. On Android, Retrofit delivers its callback on the
                // main thread, so whatever LocationCallback writes lands after onCreate's own
                // preference writes.
                locationCall.enqueue(
                    LocationCallback(
                        this@SplashActivity
                    )
                )
            } else {
                saveLanguagePrefs("French", "fr", "FR")
            }
            // Source-language defaults are written on every first launch. tar_country_code is also
            // forced to FR, even on the online path, until the location callback runs.
            PrefsHelper.getInstance(this@SplashActivity)
                .putString("src_lang_name", "English")
            PrefsHelper.getInstance(this@SplashActivity)
                .putString("src_lang_code", "en")
            PrefsHelper.getInstance(this@SplashActivity)
                .putString("src_country_code", "US")
            PrefsHelper.getInstance(this@SplashActivity)
                .putString("tar_country_code", "FR")

            PrefsHelper.getInstance(this@SplashActivity).putBoolean("show_rating_dialog", true)
        } else {
            delayTime = 6000
        }
        val layoutSplash =
            findViewById<ConstraintLayout>(R.id.layout_splash)
        layoutSplash.visibility = View.VISIBLE

        val animationView =
            findViewById<LottieAnimationView>(R.id.splash_logo_anim)
        animationView.playAnimation()

        val splashViewBundle = Bundle()
        val analytics = TranslateAllApplication.fireBaseInstance
        analytics?.logEvent(
            "splash_view", splashViewBundle
        )

        // delayTime is not used here directly; it is handed to the animation listener with the
        // activity.
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.alpha)
        animation.setAnimationListener(
            SplashAnimationListener(
                this,
                delayTime
            )
        )

        findViewById<View>(R.id.logo_layout).startAnimation(animation)
    }

    /**
     * Gives other classes the same French target default that the offline first-launch path uses.
     */
    fun setFrenchLanguage() {
        saveLanguagePrefs("French", "fr", "FR")
    }

    /**
     * The timer is resumed before its reference is stored, so countDownTimer becomes non-null only
     * for a running countdown.
     */
    fun startCountdown(duration: Long) {
        val timer = SplashCountdownTimer(this, duration, duration, 1000)
        timer.resume()
        countDownTimer = timer
    }

    fun saveLanguagePrefs(
        languageName: String,
        languageCode: String,
        countryCode: String
    ) {
        val languages = LanguageUtils.getLanguages().map { it.langCode }
        // The same target language is written under three key groups: translator, OCR and
        // clipboard. The clipboard group keeps no country code.
        PrefsHelper.getInstance(this)
            .putString("tar_lang_name", languageName)
        PrefsHelper.getInstance(this)
            .putString("tar_lang_code", languageCode)
        PrefsHelper.getInstance(this)
            .putString("tar_country_code", countryCode)

        PrefsHelper.getInstance(this)
            .putString("ocr_lang_name_tar", languageName)
        PrefsHelper.getInstance(this)
            .putString("ocr_lang_code_tar", languageCode)
        PrefsHelper.getInstance(this)
            .putString("ocr_country_code_tar", countryCode)


        PrefsHelper.getInstance(this)
            .putString("clip_board_tar_lang", languageName)
        PrefsHelper.getInstance(this)
            .putString("clip_board_tar_code", languageCode)
    }


    override fun onResume() {
        super.onResume()
        // A resume before scheduleNavigation does nothing, because no countdown exists yet.
        if (timerEnabled) {
            countDownTimer?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Checking paused first avoids pausing an already paused timer, for example after repeated
        // onPause calls.
        if (timerEnabled && countDownTimer != null && !countDownTimer!!.paused) {
            countDownTimer?.pause()
        }
    }

    /**
     * A null list is ignored and leaves is_premium unchanged.
     */
    override fun onSubsPurchasesQueried(purchases: List<Purchase>?) {
        purchases?.forEach { purchase ->
            handlePurchase(purchase)
        }
    }

    override fun onInAppPurchasesQueried(purchaseList: MutableList<Purchase>?) {
    }

    /**
     * A null list clears premium. An empty list leaves is_premium as it was, because forEach runs
     * zero times.
     */
    override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {

        purchases?.let {
            purchases.forEach { purchase ->
                handlePurchase(purchase)
            }
        } ?: run {
            PrefsHelper.getInstance(this@SplashActivity).putBoolean("is_premium", false)
        }
    }

    override fun onUserCancelled() {
        PrefsHelper.getInstance(this@SplashActivity).putBoolean("is_premium", false)
    }

    override fun onItemAlreadyOwned() {
        PrefsHelper.getInstance(this@SplashActivity).putBoolean("is_premium", true)
    }

    override fun onBillingError(errorCode: Int) {
    }

    override fun onInAppSkuDetails(skuDetails: List<SkuDetails>?) {

    }

    override fun onSubsSkuDetails(skuDetails: List<SkuDetails>?) {
    }

    /**
     * Each sku in the purchase is checked separately, so a purchase listing both premium ids runs
     * the acknowledge logic twice. Pending or other non-PURCHASED states change nothing.
     */
    private fun handlePurchase(purchase: Purchase) {
        val buyers = purchase.skus
        for (sku in buyers) {
            if (sku == "premium_year" || sku == "premium_month") {

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Grant entitlement to the user.
                    if (!purchase.isAcknowledged) {
                        val purchaseToken = purchase.purchaseToken
                            ?: throw IllegalArgumentException("Purchase token must be set")
                        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                            AcknowledgePurchaseParams
                                .newBuilder()
                                .setPurchaseToken(purchaseToken).build()
                        // With no billing client, the acknowledgement is skipped and is_premium
                        // stays unchanged.
                        if (billingManager.billingClient != null) {
                            billingManager.billingClient!!.acknowledgePurchase(acknowledgePurchaseParams,
                                PremiumPurchaseListener(this@SplashActivity)
                            )
                        }
                    } else {
                        PrefsHelper.getInstance(this@SplashActivity).putBoolean("is_premium", true)
                    }
                }
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Starts the countdown that leaves the splash, once its animation is over. */
        @JvmStatic
        fun scheduleNavigation(activity: SplashActivity, delay: Long) {
            // The flag is set before the timer starts so that onPause and onResume manage it from
            // the first tick.
            activity.timerEnabled = true
            activity.startCountdown(delay)
        }

        /** The first-launch lookup is over: the countdown may leave at its next tick. */
        @JvmStatic
        fun proceedToHome(activity: SplashActivity) {
            activity.readyToProceed = true
        }
    }
}
