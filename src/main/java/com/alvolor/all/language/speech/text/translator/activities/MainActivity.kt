/*
 * The main translator screen. On each resume it restores the chosen source and target languages
 * from preferences. It wires the input area, language pickers, mic, camera, drawer and bottom
 * navigation to shared listener objects, and shows the newest translations in a history list fed
 * by a Room LiveData query. Billing callbacks route every reported purchase through
 * handlePurchase, which writes the "is_premium" flag; updateToolbarRipple then reads that flag to
 * hide the upgrade ripple. onCreate must run first, because it creates the databases, billing
 * manager and dialogs that later methods dereference, several of them with !!.
 */
package com.alvolor.all.language.speech.text.translator.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.AndroidRuntimeException
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.welsavel.adsmanager.InterAdPair
import com.welsavel.adsmanager.NativeAdPair
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.notifications.firebase.services.MessagingService
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity
import com.alvolor.all.language.speech.text.translator.TranslateAllApplication
import com.alvolor.all.language.speech.text.translator.database.AppDataBase
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase
import com.alvolor.all.language.speech.text.translator.services.ClipBoardManagerService
import com.alvolor.all.language.speech.text.translator.views.RipplePulseLayout
import com.willy.ratingbar.ScaleRatingBar

import unnamed.SharedClickListener
import unnamed.MainClickListener
import unnamed.BackKeyDismissListener
import unnamed.ActionRunnable
import unnamed.UrlOrDismissListener

import ads.inter.BannerAdListener
import ads.nativead.listeners.NativeAdLoadedListener

import app.base.listeners.ExitDialogKeyListener
import app.base.listeners.BottomNavListener
import app.base.listeners.DialogDismissListener
import app.base.listeners.DialogKeyListener
import app.base.listeners.DrawerToggleListener
import app.base.listeners.ExitDialogRatingListener
import app.base.listeners.HistoryObserver
import app.base.listeners.MainPremiumListener
import app.base.listeners.NativeAdLoadedHandler
import app.base.listeners.NoOpClickListener
import app.base.listeners.NoopFunction
import app.base.listeners.RatingDialogClickListener
import app.history.adapter.HistoryAdapter
import app.translate.callbacks.TranslationCallback
import app.billing.BillingCallbacks
import app.billing.BillingManager
import app.database.dao.TranslationDaoImpl
import app.database.dao.TranslationListCallable
import app.database.model.HistoryItem
import app.utils.LanguageUtils
import app.utils.PrefsHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.LifecycleObserver

/**
 * The activity is itself the drawer listener, the history adapter's TranslationCallback and the
 * BillingCallbacks target, so it passes this to the NavigationView, HistoryAdapter and
 * BillingManager.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, TranslationCallback, LifecycleObserver, BillingCallbacks {

    /**
     * Built in onCreate by LanguageUtils.createPermissionDialog; checkCameraPermission shows it
     * when the camera permission has not been granted.
     */
    var permissionDialog: Dialog? = null
    /**
     * Set once in onCreate; onStateChanged writes favorites through it from an IO coroutine, and
     * onCreate builds the history LiveData from its translation DAO.
     */
    @JvmField
    var appDataBase: AppDataBase? = null
    @JvmField
    var conversationDataBase: ConversationDataBase? = null

    /**
     * Taken from the application's global pair in onCreate; when it is null or not loaded, the ad
     * loading overlay is hidden and no interstitial is scheduled.
     */
    var interAdPair: InterAdPair? = null
    @JvmField
    var nativeAdPair: NativeAdPair? = null

    /**
     * Created in onCreate for the two subscription SKUs; handlePurchase asserts it is non-null
     * when it acknowledges a purchase.
     */
    var billingManager: BillingManager? = null
    /**
     * Read by updateToolbarRipple, which hands it to the adapter again only for premium users and
     * only when it holds at least one item.
     */
    @JvmField
    var historyItems: MutableList<HistoryItem>? = null
    /**
     * Double-tap exit flag used by onBackPressed once the rating step is done: it is set on the
     * first press and cleared 2000 ms later by a posted handler.
     */
    var exitTapped: Boolean = false
    /**
     * The six language fields are filled by onResume from preferences, with defaults, and replaced
     * by onActivityResult when the picker returns.
     */
    var sourceLangName: String? = null
    var targetLangName: String? = null
    var sourceLangCode: String? = null
    var targetLangCode: String? = null
    var sourceCountryCode: String? = null
    var targetCountryCode: String? = null
    var swapIconTurned = false
    /**
     * Reset to true on every onResume.
     */
    var canOpenLanguageSelector = true
    @JvmField
    var showTranslationHistory = true
    /**
     * Elapsed-realtime timestamp of the last click that shouldProceedClick accepted; 0 lets the
     * first click through.
     */
    var lastClickTime: Long = 0

    @JvmField
    var historyAdapter = HistoryAdapter()

    /**
     * Both dialogs are built once in onCreate and reused; showClearHistoryDialog only refreshes
     * the texts and listeners of the first one.
     */
    var clearHistoryDialog: Dialog? = null
    var installDialog: Dialog? = null
    /**
     * Resolved on first access rather than at construction, when the activity has no resources
     * yet.
     */
    val moduleDocumentName: String by lazy { getString(R.string.module_document) }


    // Setup Premium
    override fun onSubsPurchasesQueried(purchases: MutableList<Purchase>?) {
        // Subscription purchases already on record are each passed through handlePurchase, so the
        // premium flag is re-derived whenever BillingManager queries them; a null list changes
        // nothing.
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    // Setup Premium
    override fun onInAppPurchasesQueried(purchases: MutableList<Purchase>) {
    }

    // Setup Premium
    override fun onInAppSkuDetails(details: MutableList<SkuDetails>) {
    }

    // Setup Premium
    override fun onSubsSkuDetails(details: MutableList<SkuDetails>) {
    }

    /**
     * Billing errors and the empty callbacks above leave the stored premium flag at whatever value
     * it already had.
     */
    override fun onBillingError(error: Int) {
    }

    // Setup Premium
    override fun onItemAlreadyOwned() {
        // An already-owned response sets premium without acknowledging anything or refreshing the
        // toolbar; the ripple changes at the next onResume, which calls updateToolbarRipple.
        PrefsHelper.getInstance(this).putBoolean("is_premium", true)
    }

    // Setup Premium
    override fun onUserCancelled() {
        // A cancelled purchase flow clears the flag and shows the pulsing upgrade ripple again
        // right away.
        PrefsHelper.getInstance(this).putBoolean("is_premium", false)
        updateToolbarRipple()
    }

    // Setup Premium
    override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
        // Purchases from a finished flow take the same path as queried ones, one handlePurchase
        // call each.
        if (purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Checks each SKU in the purchase, and a later SKU overwrites what an earlier one wrote. Only
     * "premium_year" or "premium_month" in PURCHASED state can grant premium; any other SKU or
     * state writes false. An unacknowledged purchase is acknowledged, with the result going to
     * MainPremiumListener, and the flag is not written on that branch. Example: skus
     * [premium_month], PURCHASED, already acknowledged → "is_premium" becomes true and the ripple
     * hides.
     */
    fun handlePurchase(purchase: Purchase) {
        for (sku in purchase.skus) {
            if (sku == "premium_year" || sku == "premium_month") {
                // Grant entitlement to the user.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        // If billingClient is null, the safe call skips the acknowledgement;
                        // billingManager itself must already have been set by onCreate.
                        billingManager!!.billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            MainPremiumListener(this)
                        )
                    } else {
                        PrefsHelper.getInstance(this).putBoolean("is_premium", true)
                        updateToolbarRipple()
                    }
                } else {
                    PrefsHelper.getInstance(this).putBoolean("is_premium", false)
                    updateToolbarRipple()
                }
            } else {
                PrefsHelper.getInstance(this).putBoolean("is_premium", false)
                updateToolbarRipple()
            }
        }
    }


    // Drawer: the screens the main screen reaches from its menu
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each navigation item starts its screen. The two clear items share one dialog and differ
        // only in showTranslationHistory, which has to be set before showClearHistoryDialog reads
        // it.
        when (item.itemId) {
            R.id.nav_conversation -> startActivity(Intent(this, ConversationActivity::class.java))
            R.id.nav_bookmark -> startActivity(Intent(this, BookmarkActivity::class.java))
            // The magic ball screen receives "source" = "activity" as an extra.
            R.id.nav_magic_ball -> startActivity(Intent(this, MagicBallActivity::class.java).putExtra("source", "activity"))
            R.id.nav_accessibility_hint -> startActivity(Intent(this, PermissionAnimationActivity::class.java))
            R.id.nav_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.nav_clear_history -> {
                showTranslationHistory = true
                showClearHistoryDialog()
            }
            R.id.nav_clear_conversation -> {
                showTranslationHistory = false
                showClearHistoryDialog()
            }
            // The app-link item delegates to UrlOrDismissListener in mode 0 with the remote config
            // instance, passing the navigation view as the clicked view.
            R.id.nav_app_url -> UrlOrDismissListener(0, FirebaseRemoteConfig.getInstance()).onClick(findViewById(R.id.nav_view))
        }
        // The drawer closes after any selection, including IDs not matched above, and returning
        // true marks the item as handled.
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        return true
    }

    // HISTORY
    // Implement Adapter Interface
    override fun onTextReady(
        text: String?,
        translation: String?,
        sourceLanguage: String?,
        targetLanguage: String?,
        sourceCode: String?,
        targetCode: String?
    ) {
        // Called when a history row is opened; translation.toString() turns a null translation
        // into the text "null" before it is shown.
        LanguageUtils.showTranslation(
            this,
            text,
            translation.toString(),
            sourceLanguage,
            sourceCode,
            targetLanguage,
            targetCode
        )
    }

    @SuppressLint("CheckResult")
    override fun onStateChanged(itemId: Int, flag: Boolean) {
        // The favorite update runs on Dispatchers.IO because Room by default refuses database
        // access on the main thread; the toast below does not wait for the write.
        CoroutineScope(Dispatchers.IO).launch {
            appDataBase?.translationDao()?.updateFavoriteById(itemId, flag)
        }
        // Only bookmarking (flag true) shows a toast; removing a bookmark is silent.
        if (flag) {
            LanguageUtils.showToast(this, resources.getString(R.string.bookmark_saved))
        }
    }

    @SuppressLint("RestrictedApi")
    fun updateMicVisibility() {
        // The mic shows only for source codes that LanguageUtils reports as speech-capable;
        // toString() turns a null code into "null" before the check. onResume calls this only
        // while the input field is empty.
        if (LanguageUtils.isSpeechSupported(sourceLangCode.toString())) {
            findViewById<RelativeLayout>(R.id.view_input_mic)
                .visibility  =  View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.view_input_mic)
                .visibility  =  View.GONE
        }
    }

    // Setup Premium
    fun updateToolbarRipple() {
        // Ripple Layout
        if (LanguageUtils.isPremium(this)) {
            // Premium users get no upgrade ripple; other users see it, and its animation restarts
            // on every call, which includes every onResume.
            findViewById<RipplePulseLayout>(R.id.layout_ripplepulse_toolbar)
                .visibility = View.GONE
        } else {
            findViewById<RipplePulseLayout>(R.id.layout_ripplepulse_toolbar)
                .visibility = View.VISIBLE
            findViewById<RipplePulseLayout>(R.id.layout_ripplepulse_toolbar).startRippleAnimation()
        }

        // History
        if (LanguageUtils.isPremium(this) && historyItems != null && historyItems?.isNotEmpty() == true) {
            // For premium users the cached history list is sent to the adapter again; a null or
            // empty list is skipped.
            historyItems?.let { historyAdapter.setItems(it) }
        }
    }

    fun shouldProceedClick(): Boolean {
        // Debounce: a click within 500 ms of the last accepted one returns false without moving
        // the timestamp, so the window is measured from the accepted tap. Example: accepted at
        // 1000 ms, a tap at 1300 is rejected, and a tap at 1550 is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    // Check for services
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        // Matches the running-services list by class name; on newer Android versions
        // getRunningServices reports only this app's own services. Any exception is printed and
        // counts as not running.
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        try {
            for (service in manager.getRunningServices(Integer.MAX_VALUE))
                if (serviceClass.name == service.service.className) {
                    return true
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun openPlayStoreListing() {
        // Opens the store listing for this app's own package name with a plain ACTION_VIEW intent.
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${applicationContext.packageName}")
        )
        startActivity(browserIntent)
    }

    // Configure Clear History dialog
    fun showClearHistoryDialog() {
        // Does nothing until onCreate has built the dialog. Listeners are set again on each call:
        // delete goes to SharedClickListener mode 2 with this activity, and cancel goes to
        // UrlOrDismissListener mode 3.
        if (clearHistoryDialog != null) {
            val deleteBtn = clearHistoryDialog!!.findViewById<Button>(R.id.btn_delete)
            val cancelBtn = clearHistoryDialog!!.findViewById<Button>(R.id.btn_cancel)
            val textDialogBody = clearHistoryDialog!!.findViewById<TextView>(R.id.text_dialog)
            deleteBtn.setOnClickListener(
                SharedClickListener(
                    2,
                    clearHistoryDialog!!,
                    this
                )
            )
            cancelBtn.setOnClickListener(UrlOrDismissListener(3, clearHistoryDialog!!))

            val titleDialog = clearHistoryDialog!!.findViewById<TextView>(R.id.title_dialog)

            // If Translation History
            if (showTranslationHistory) {
                // The title and body change together, so a single dialog serves both the
                // translation and the conversation history clears.
                titleDialog?.text = resources.getString(R.string.translation_history)
                textDialogBody?.text =
                    resources.getString(R.string.translation_history_body)
            } else {
                // If Conversation
                titleDialog?.text = resources.getString(R.string.conversation_history)
                textDialogBody?.text =
                    resources.getString(R.string.conversation_history_body)
            }
            clearHistoryDialog!!.show()
        }
    }

    fun openCamera() {
        // FEATURE_CAMERA_ANY accepts a front or back camera; devices with neither get a toast
        // instead of the camera screen.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            val intent = Intent(this, CameraTranslation::class.java)
            startActivity(intent)
        } else {
            LanguageUtils.showToast(this, resources.getString(R.string.cam_not_supported))
        }
    }

    /**
     * Request code 3 is the language picker. Any result other than cancelled is assumed to carry
     * data, which is asserted non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && resultCode != RESULT_CANCELED) {
            val source = data!!.getStringExtra("source")
            val languageName = data.getStringExtra("language_name")
            val languageCode = data.getStringExtra("language_code")
            val countryCode = data.getStringExtra("country_code")

            // Update TextView
            if (source == "Translate From") {
                sourceLangName = languageName
                sourceLangCode = languageCode
                sourceCountryCode = countryCode
                findViewById<AppCompatTextView>(R.id.tvSrcLang).text =
                    sourceLangName
                // Both sides are written to preferences as well as to the fields, because onResume
                // reloads the fields from preferences afterwards.
                PrefsHelper.getInstance(this).putString(
                    "src_country_code",
                    sourceCountryCode
                )
                PrefsHelper.getInstance(this).putString(
                    "src_lang_name",
                    sourceLangName
                )
                PrefsHelper.getInstance(this).putString(
                    "src_lang_code",
                    sourceLangCode
                )
            } else {
                targetLangName = languageName
                findViewById<AppCompatTextView>(R.id.tvTarLang).text =
                    targetLangName
                targetLangCode = languageCode
                targetCountryCode = countryCode
                PrefsHelper.getInstance(this).putString(
                    "tar_country_code",
                    targetCountryCode
                )
                PrefsHelper.getInstance(this).putString("tar_lang_name", targetLangName)
                PrefsHelper.getInstance(this).putString("tar_lang_code", targetLangCode)
                // The target choice is also stored under the clip_board_* keys, so those keys
                // follow the latest target language.
                PrefsHelper.getInstance(this).putString("clip_board_tar_lang", languageName)
                PrefsHelper.getInstance(this).putString("clip_board_tar_code", languageCode)
            }
        }
    }

    /**
     * An open drawer takes priority over everything else. Otherwise, while "exit_rating" is false,
     * every back press builds a fresh exit dialog; once it is true, the app exits on a double tap.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        //if navigation drawer is open then close it on back press
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        } else {
            // Show Rating Dialog
            val ratingDialog = PrefsHelper.getInstance(this).prefs.getBoolean("exit_rating", false)
            if (!ratingDialog) {
                // A new full-screen, transparent, 0.7-dimmed dialog is created on each back press
                // rather than kept in a field.
                val exitDialog = Dialog(this, R.style.exitDialog)
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                exitDialog.setCancelable(true)
                exitDialog.setContentView(R.layout.dlg_exit)
                exitDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                exitDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                exitDialog.window?.attributes?.dimAmount = 0.7f
                exitDialog.setCancelable(true)
                exitDialog.setOnKeyListener(ExitDialogKeyListener.instance)
                exitDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                exitDialog.window?.attributes?.dimAmount =
                    0.7f
                val tvRating = exitDialog.findViewById<TextView>(R.id.tv_message_rating)
                val tvExitMessage = exitDialog.findViewById<TextView>(R.id.tv_exit_msg)
                val ratingBar = exitDialog.findViewById<ScaleRatingBar>(R.id.rating_bar)
                val ratingLayout = exitDialog.findViewById<RelativeLayout>(R.id.rating_layout)
                // Once "feedback_done" is true, the rating block is hidden and the plain exit
                // message shows in its place.
                if (PrefsHelper.getInstance(this).prefs.getBoolean("feedback_done", false)) {
                    ratingLayout.visibility =
                        View.GONE
                    tvExitMessage.visibility =
                        View.VISIBLE
                } else {
                    ratingLayout.visibility =
                        View.VISIBLE
                    tvExitMessage.visibility =
                        View.GONE
                }
                ratingBar.setFilledDrawableRes(R.drawable.ic_rate_1)
                // Drawable for the unfilled stars
                ratingBar.setEmptyDrawableRes(2131230956)
                // Rating changes go to ExitDialogRatingListener, and the exit button's
                // RatingDialogClickListener receives the rating bar along with the dialog.
                ratingBar.setOnRatingChangeListener(ExitDialogRatingListener(this, exitDialog))
                val ok = exitDialog.findViewById<Button>(R.id.btn_exit)
                ok.setOnClickListener(RatingDialogClickListener(this, exitDialog, ratingBar))

                val cancel = exitDialog.findViewById<Button>(R.id.btn_cancel)
                cancel.setOnClickListener(DialogDismissListener(exitDialog))
                exitDialog.show()
            } else {
                // Directly exit if already rated
                if (!exitTapped) {
                    exitTapped = true
                    // Clears the flag after 2000 ms. Example: a press at 0 s shows the toast, a
                    // press at 1.5 s finishes, and a press at 2.5 s would show the toast again.
                    Handler().postDelayed({ exitTapped = false }, 2000)
                    LanguageUtils.showToast(this, "Tap again to exit")
                } else finish()
            }
        }
    }

    /**
     * The setup order matters: the databases must exist before the history query, and the dialogs
     * must be built before any listener can show them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Setup Premium
        val skuList: ArrayList<String> = ArrayList()
        skuList.add("premium_year")
        skuList.add("premium_month")
        // This activity is passed both as the context and as the BillingCallbacks receiver, so
        // query and purchase results arrive in the methods above.
        billingManager = BillingManager(this, this, null, skuList, false)

        // Show Ad if Applicable
        val appGlobal = application as TranslateAllApplication
        interAdPair = appGlobal.globalAdPair

        // Show an ad if not premium and opened with an origin other than "magic"
        val extras = intent.extras
        val origin: String? = extras?.getString("origin")

        // An interstitial is only attempted for non-premium launches whose "origin" extra is
        // non-empty and not "magic". When the ad is loaded, the loading overlay appears and
        // ActionRunnable mode 0 runs 1000 ms later. A missing origin leaves the overlay as the
        // layout defines it.
        if (!LanguageUtils.isPremium(this)) {
            if (origin != null && origin.isNotEmpty() && origin != "magic") {
                if (interAdPair != null) {
                    if (interAdPair!!.isLoaded) {
                        findViewById<ConstraintLayout>(R.id.loading_ad_layout)
                            .visibility = View.VISIBLE
                        Handler().postDelayed(ActionRunnable(0, interAdPair!!, this), 1000)
                    } else {
                        // Inter Ads not loaded
                        findViewById<ConstraintLayout>(R.id.loading_ad_layout)
                            .visibility = View.GONE
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.loading_ad_layout)
                        .visibility = View.GONE
                }
            }
        }

        // ADJUST_PAN moves the window content for the keyboard instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Start Clipboard Service
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            PrefsHelper.getInstance(this).prefs.getBoolean("enable_copy", false)
        ) {
            // The clipboard service starts only below Android 10 and when "enable_copy" is on.
            // From Android 8 it has to be started as a foreground service, and failures are
            // printed and ignored.
            try {
                if (!isServiceRunning(ClipBoardManagerService::class.java)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(
                                Intent(
                                    this,
                                    ClipBoardManagerService::class.java
                                )
                            )
                        } else {
                            startService(Intent(this, ClipBoardManagerService::class.java))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both databases are taken as shared instances and must be set before the history LiveData
        // is built below.
        appDataBase = AppDataBase.getInstance(this)
        conversationDataBase = ConversationDataBase.getInstance(this)

        // The launch extras, possibly null, become the parameters of the "activity_main" analytics
        // event.
        FirebaseAnalytics.getInstance(this@MainActivity).logEvent("activity_main", extras)

        MessagingService.initialize(this)

        // Load Native Ad
        if (!LanguageUtils.isPremium(this)) {
            // Only non-premium users request the history native ad. A loaded ad goes through
            // NativeAdLoadedListener, with layout_native_history, to NativeAdLoadedHandler, and
            // the ad listener gets NoopFunction.
            val adUnitId = getString(R.string.native_main_history)
            val adLoader = AdLoader.Builder(this, adUnitId)
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .forUnifiedNativeAd(
                    NativeAdLoadedListener(
                        this,
                        R.layout.layout_native_history,
                        null,
                        NativeAdLoadedHandler(this)
                    )
                )
                .withAdListener(BannerAdListener(NoopFunction.instance, null))
                .build()
            adLoader.loadAd(
                AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build()
            )
        }

        // Badge on the document tab
        val badgeDrawable = findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
            .getOrCreateBadge(R.id.tab_document)
        // The document tab always shows a badge.
        badgeDrawable.setVisible(true)

        // Set the drawer icon
        findViewById<ImageView>(R.id.ivToolbarIcon).setImageResource(R.drawable.ic_menu)

        // One MainClickListener class serves these views; the integer picks the action, so each
        // view needs its own mode number.
        findViewById<RipplePulseLayout>(R.id.layout_ripplepulse_toolbar).setOnClickListener(MainClickListener(2, this))

        findViewById<ConstraintLayout>(R.id.layout_input_area)
            .setOnClickListener(MainClickListener(3, this))

        findViewById<ConstraintLayout>(R.id.layoutSrcLang).setOnClickListener(MainClickListener(4, this))
        findViewById<ConstraintLayout>(R.id.layoutTarLang).setOnClickListener(MainClickListener(5, this))

        // Bottom Navigation
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        // Bottom tab changes go to BottomNavListener; onResume re-selects the translation tab on
        // every return.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).setOnNavigationItemSelectedListener(BottomNavListener(this))

        // OnClick input mic
        findViewById<RelativeLayout>(R.id.view_input_mic).setOnClickListener(MainClickListener(6, this))

        // OnClick switch lang
        findViewById<ImageView>(R.id.ivSwitchLang).setOnClickListener(
            MainClickListener(
                7,
                this
            )
        )
        findViewById<RelativeLayout>(R.id.cam_input_layout).setOnClickListener(MainClickListener(8, this))

        findViewById<FloatingActionButton>(R.id.fab_camera).setOnClickListener(MainClickListener(9, this))

        findViewById<AppCompatImageView>(R.id.iv_fake).setOnClickListener(
            MainClickListener(
                0,
                this
            )
        )

        findViewById<RelativeLayout>(R.id.btn_show_more_history).setOnClickListener(MainClickListener(1, this))

        // Open Drawer
        findViewById<ImageView>(R.id.ivToolbarIcon).setOnClickListener(DrawerToggleListener(this))
        // Drawer item taps come back to onNavigationItemSelected in this activity.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // The clear-history dialog is built once here as a full-screen transparent window dimmed
        // to 0.7; showClearHistoryDialog fills in its text per use.
        clearHistoryDialog = Dialog(this, R.style.exitDialog)
        clearHistoryDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        clearHistoryDialog!!.setCancelable(true)
        clearHistoryDialog!!.setContentView(R.layout.dlg_clear_history)

        val clearWindow = clearHistoryDialog!!.window
        clearWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        clearWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        clearWindow?.attributes?.dimAmount = 0.7f
        clearHistoryDialog!!.setOnKeyListener(DialogKeyListener.INSTANCE)

        // In the install dialog, install maps to SharedClickListener mode 1, cancel to
        // UrlOrDismissListener mode 2, and back key to BackKeyDismissListener.SECOND.
        installDialog = LanguageUtils.createInstallDialog(this)
        val btnInstall = installDialog!!.findViewById<Button>(R.id.btn_install)
        val btnCancel = installDialog!!.findViewById<Button>(R.id.btn_cancel)
        btnInstall.setOnClickListener(SharedClickListener(1, installDialog!!, this))
        btnCancel.setOnClickListener(UrlOrDismissListener(2, installDialog!!))
        installDialog!!.setOnKeyListener(BackKeyDismissListener.SECOND)

        // Permission Dialog
        permissionDialog = LanguageUtils.createPermissionDialog(this)
        // The permission dialog reuses the btn_install id for its grant button: grant is
        // SharedClickListener mode 0, cancel is UrlOrDismissListener mode 1, and back is FIRST.
        val btnGrantPermission = permissionDialog!!.findViewById<Button>(R.id.btn_install)
        val btnCancelPermission = permissionDialog!!.findViewById<Button>(R.id.btn_cancel)
        btnGrantPermission.setOnClickListener(SharedClickListener(0, permissionDialog!!, this))
        btnCancelPermission.setOnClickListener(UrlOrDismissListener(1, permissionDialog!!))
        permissionDialog!!.setOnKeyListener(BackKeyDismissListener.FIRST)

        // History Init
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val historyRecycler = findViewById<RecyclerView>(R.id.recycler_history)
        historyRecycler.setLayoutManager(layoutManager)
        // With nested scrolling off, the history list does not scroll on its own and moves with
        // its scrolling parent.
        historyRecycler.setNestedScrollingEnabled(false)
        ViewCompat.setNestedScrollingEnabled(historyRecycler, false)

        // Setup The Adapter History
        historyAdapter.listener = this
        // The adapter's listener is this activity, so row taps and bookmark toggles arrive in
        // onTextReady and onStateChanged.
        historyRecycler.setAdapter(historyAdapter)

        // LiveData of the ten latest translations
        val translationDao: TranslationDaoImpl = appDataBase!!.translationDao()!!
        // Selects the newest translations by descending id, with the single placeholder at index 1
        // bound to 10, so at most ten rows come back.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM translation ORDER BY id DESC LIMIT ?  ", 1)
        query.bindLong(1, 10)
        // The LiveData watches the "translation" table, reruns TranslationListCallable on each
        // change and delivers the list to HistoryObserver while this activity is started or
        // resumed.
        translationDao.__db.invalidationTracker
            .createLiveData(arrayOf("translation"), true, TranslationListCallable(translationDao, query))
            .observe(this, HistoryObserver(this))

        // The overlay's no-op listener consumes taps, so views beneath it do not react while an ad
        // is loading.
        findViewById<ConstraintLayout>(R.id.loading_ad_layout).setOnClickListener(NoOpClickListener.INSTANCE)

    }

    /**
     * Every resume re-enables the language selector and reloads the six language preferences. A
     * missing or empty value falls back to English/en/US for the source or French/fr/FR for the
     * target, and that default is written back. Example: on a first launch, "src_lang_code" is
     * empty, so sourceLangCode becomes "en" and is saved.
     */
    override fun onResume() {
        super.onResume()

        canOpenLanguageSelector = true
        sourceLangName = PrefsHelper.getInstance(this).prefs.getString(
            "src_lang_name",
            ""
        )
        if ((sourceLangName == null) || sourceLangName!!.isEmpty()) {
            sourceLangName = "English"
            PrefsHelper.getInstance(this).putString(
                "src_lang_name",
                sourceLangName
            )
        }

        sourceLangCode = PrefsHelper.getInstance(this).prefs.getString("src_lang_code", "")
        if ((sourceLangCode == null) || sourceLangCode!!.isEmpty()) {
            sourceLangCode = "en"
            PrefsHelper.getInstance(this).putString(
                "src_lang_code",
                sourceLangCode
            )
        }
        sourceCountryCode = PrefsHelper.getInstance(this).prefs.getString("src_country_code", "")
        if ((sourceCountryCode == null) || sourceCountryCode!!.isEmpty()) {
            sourceCountryCode = "US"
            PrefsHelper.getInstance(this).putString(
                "src_country_code",
                sourceCountryCode
            )
        }
        targetLangName = PrefsHelper.getInstance(this).prefs.getString(
            "tar_lang_name",
            ""
        )
        if ((targetLangName == null) || targetLangName!!.isEmpty()) {
            targetLangName = "French"
            PrefsHelper.getInstance(this).putString("tar_lang_name", targetLangName)
        }
        targetLangCode = PrefsHelper.getInstance(this).prefs.getString(
            "tar_lang_code",
            ""
        )
        if ((targetLangCode == null) || targetLangCode!!.isEmpty()) {
            targetLangCode = "fr"
            PrefsHelper.getInstance(this).putString(
                "tar_lang_code",
                targetLangCode
            )
        }
        targetCountryCode = PrefsHelper.getInstance(this).prefs.getString(
            "tar_country_code",
            ""
        )
        if ((targetCountryCode == null) || targetCountryCode!!.isEmpty()) {
            targetCountryCode = "FR"
            PrefsHelper.getInstance(this).putString("tar_country_code", targetCountryCode)
        }

        // Setup the view
        findViewById<AppCompatTextView>(R.id.tvSrcLang).text = sourceLangName
        findViewById<AppCompatTextView>(R.id.tvTarLang).text = targetLangName

        // Mic visibility is refreshed only while the input field is empty or whitespace; with text
        // present, it keeps its current state.
        if (findViewById<TextView>(R.id.et_input_main)
            .text.toString().trim().isEmpty()
        ) {
            // Show/hide mic
            updateMicVisibility()
        }

        // Refresh Bottom Navigation
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.tab_translation

        // Refresh premium state in the UI
        updateToolbarRipple()
    }

    // Consumes clicks on the ad loading overlay
    object LoadingAdClickListener : View.OnClickListener {
        /**
         * An empty handler: a view with it attached swallows taps without doing anything.
         */
        override fun onClick(v: View) {
        }
    }

    /**
     * Only defers to the base class.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    // History
    companion object {
        /**
         * Lower bound in insertAdIntoList that keeps an ad from being placed before the first row.
         */
        const val ZERO_VALUE = 0

        /**
         * The same ad item instance is placed at every ad slot, and dataList must be an ArrayList
         * for the cast. Exactly three rows get one ad appended at the end. Otherwise an ad goes
         * before each row at index 3, 6, 9 and so on. Example: 7 rows → r0 r1 r2 ad r3 r4 r5 ad
         * r6; 2 rows → no ad; an empty list returns empty.
         */
        @JvmStatic
        fun insertAdIntoList(
            activity: MainActivity,
            dataList: MutableList<HistoryItem>,
            nativeAd: NativeAdPair?
        ): MutableList<HistoryItem> {
            val mainAdItem = HistoryItem()
            mainAdItem.type = "ad"
            mainAdItem.nativeAdPair = nativeAd
            var index = 0
            val rows = dataList as ArrayList<HistoryItem>
            val newList = ArrayList<HistoryItem>()
            if (rows.size == 3) {
                newList.addAll(rows)
                newList.add(mainAdItem)
            } else {
                for (item in rows) {
                    if ((index > ZERO_VALUE) and (index % 3 == 0)) {
                        newList.add(mainAdItem)
                    }
                    newList.add(item)
                    index++
                }
            }
            return newList
        }

        @JvmStatic
        fun checkCameraPermission(activity: MainActivity) {
            // From Android 6 the camera permission is checked at runtime: if it is missing, the
            // permission dialog shows when it exists, and otherwise the camera opens. Older
            // versions open the camera directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    activity.permissionDialog?.show()
                } else {
                    activity.openCamera()
                }
            } else {
                activity.openCamera()
            }
        }

        @JvmStatic
        fun sendFeedbackEmail(
            context: MainActivity,
            supportEmails: Array<String>,
            problemTypes: String,
            problemDetails: String
        ) {
            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; recipients
            // are added only when the array is non-empty.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            if (supportEmails.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_EMAIL, supportEmails)
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, problemTypes)
            intent.putExtra(Intent.EXTRA_TEXT, problemDetails)

            val title = context.resources.getString(R.string.send_email)
            val chooser = Intent.createChooser(intent, title)
            try {
                // The inner catch handles AndroidRuntimeException from startActivity, and
                // ActivityNotFoundException falls through to the outer catch; both show the same
                // failure alert.
                try {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                } catch (e: AndroidRuntimeException) {
                    val dlg = AlertDialog.Builder(context)
                    dlg.setTitle(R.string.app_name)
                    dlg.setMessage(context.resources.getString(R.string.message_intent_failed))
                    dlg.setPositiveButton("OK", null)
                    dlg.show()
                }
            } catch (e: ActivityNotFoundException) {
                val dlg = AlertDialog.Builder(context)
                dlg.setTitle(R.string.app_name)
                dlg.setMessage(context.resources.getString(R.string.message_intent_failed))
                dlg.setPositiveButton("OK", null)
                dlg.show()
            }
        }
    }
}
