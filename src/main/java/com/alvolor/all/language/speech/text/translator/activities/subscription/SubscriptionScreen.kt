/*
 * Shows a paywall offering a yearly and a monthly subscription, fills in their store prices,
 * starts the purchase of the chosen plan and records premium status. Product details arrive
 * through BillingManager's skuDetails LiveData and fill the price labels and the two SkuDetails
 * fields. launchPurchase later reads those fields together with yearlySelected, which clicks on
 * the plan cards and buttons set. Purchase results from the BillingManager callbacks go to
 * handlePurchase, which acknowledges new purchases or, for acknowledged ones, stores the
 * is_premium flag and closes the screen.
 */
package com.alvolor.all.language.speech.text.translator.activities.subscription

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BillingCallbacks
import app.billing.BillingManager
import app.subscription.PremiumActivationListener
import app.utils.LanguageUtils
import app.utils.PrefsHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity
import kotlin.math.roundToInt

/**
 * Implements BillingCallbacks so the BillingManager built in onCreate reports product details and
 * purchase results back into this activity.
 */
class SubscriptionScreen : BaseActivity(), View.OnClickListener, BillingCallbacks {

    /**
     * Starts as yearly, so the dark layout's trial button buys the yearly plan unless a monthly
     * card or button was clicked first.
     */
    var yearlySelected = true
    /**
     * Stays null until the store reports the matching product, and launchPurchase refuses to buy
     * while the selected plan is still null.
     */
    var yearlyPlan: SkuDetails? = null
    var monthlyPlan: SkuDetails? = null
    lateinit var billingManager: BillingManager
    lateinit var style: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_screen)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()

        firebaseAnalytics.logEvent("activity_subscription", bundle)

        // Callers must pass a "style" extra, because the two !! operators throw if the extras or
        // the string are missing. Any value other than "dark" shows the light layout.
        style = intent.extras!!.getString("style")!!
        if (style == "dark"){
            findViewById<View>(R.id.subscription_dark).visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.subscription_light).visibility = View.VISIBLE
        }


        // Given this activity in both of the first two arguments, plus the two product IDs that
        // onInAppSkuDetails and handlePurchase match on.
        billingManager = BillingManager(
            this,
            this,
            null,
            arrayListOf("premium_year", "premium_month"),
            false
        )
        // The plans and their prices come in as the store answers
        billingManager.skuDetails.observe(this) { onInAppSkuDetails(it) }

        findViewById<ImageView>(R.id.iv_cross_light).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.btn_continue_trial).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_subscribe_monthly).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_cross_dark).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_start_free_trial_dark).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.card_monthly).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.card_yearly).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_subscribe_monthly).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_terms_services).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_terms_services_light).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The back key does nothing here, so the cross icons or a completed purchase are what close
     * the screen.
     */
    override fun onBackPressed() {
        return
    }

    /**
     * Matches each entry by product ID and ignores entries with any other ID. It can run again
     * whenever the LiveData emits, and each run overwrites the stored plan and its labels.
     */
    override fun onInAppSkuDetails(list: MutableList<SkuDetails>?) {
        list?.forEach { it ->
            if (it != null) {
                if (it.sku == "premium_month") {
                    monthlyPlan = it
                    monthlyPlan?.let { monthlyDetails ->
                        val price = " ${monthlyDetails.price}" + "/" + this.getString(R.string.label_per_month)
                        findViewById<TextView>(R.id.tvLeftPrice).text = price
                        val string = this.getString(R.string.label_subscribe_monthly) + " - " + monthlyDetails.price
                        findViewById<AppCompatButton>(R.id.btn_subscribe_monthly).text = string
                    }
                } else if (it.sku == "premium_year") {
                    yearlyPlan = it
                    // The savings label is set only if the monthly plan is already known when the
                    // yearly entry is handled. For a list ordered [premium_year, premium_month] it
                    // stays unset in that call.
                    yearlyPlan?.let { yearlyDetails ->
                       if(monthlyPlan!=null) {

                           // Savings of the yearly plan over twelve monthly payments
                           val monthPrice = 10.01
                           val yearPrice = 100.09

                           // The figure comes from the two constants above, not from the store
                           // prices: 12 × 10.01 = 120.12, then (120.12 − 100.09) / 100.09 × 100 ≈
                           // 20.01, which rounds to 20 and shows as "20%".
                           val twelveMonthsPrice = (12 * monthPrice)


                           val savingPercent = ((twelveMonthsPrice - yearPrice) / yearPrice) * 100

                           val save = savingPercent.roundToInt()
                           findViewById<TextView>(R.id.tv_save_price).text =
                               this.getString(R.string.label_save_percent) + " " + save + "%"
                       }
                        // Both yearly labels show originalPrice. The trailing space added on the
                        // next line is removed again by trim().
                        val priceAmount = yearlyDetails.originalPrice
                        val string = "${priceAmount} "
                        findViewById<TextView>(R.id.tvRightSide_yearly).text = string.trim() + "/" + this.getString(R.string.label_per_year)
                        findViewById<TextView>(R.id.tv_label_trial_price).text = string.trim() + "/" + this.getString(R.string.label_per_year)
                    }
                }
            }
        }
    }

    override fun onInAppPurchasesQueried(mutableList: MutableList<Purchase>) {
    }

    /**
     * Both queried subscriptions and purchase updates go through handlePurchase, so restored and
     * new purchases are treated the same way.
     */
    override fun onSubsPurchasesQueried(purchases: MutableList<Purchase>?) {
        purchases?.forEach { purchase ->
            run {
                handlePurchase(purchase)
            }
        }
    }

    override fun onBillingError(code: Int) {
    }

    /**
     * Marks the user premium and shows a toast, but unlike an acknowledged purchase it leaves the
     * screen open.
     */
    override fun onItemAlreadyOwned() {
        PrefsHelper.getInstance(this).putBoolean("is_premium", true)
        val msg = this.getString(R.string.message_product_own)
        LanguageUtils.showToast(this, msg)
    }

    override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
        purchases?.forEach { purchase ->
            run {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * A cancelled purchase flow explicitly resets the premium flag to false.
     */
    override fun onUserCancelled() {
        PrefsHelper.getInstance(this).putBoolean("is_premium", false)
    }

    override fun onSubsSkuDetails(prices: MutableList<SkuDetails>?) {
    }

    /**
     * Acts once per matching product ID in the purchase. Purchases in any state other than
     * PURCHASED, such as pending ones, change nothing.
     */
    fun handlePurchase(purchase: Purchase) {

        for (sku in purchase.skus) {

            // Purchases of products other than the two plans are skipped.
            if ("premium_year" != sku && "premium_month" != sku) {
                continue
            }
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // A new purchase is first acknowledged, and PremiumActivationListener receives the
                // result. The flag is set directly only when the store already reports the
                // purchase as acknowledged.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                    // The safe call means nothing is sent when billingClient is null.
                    billingManager.billingClient?.acknowledgePurchase(acknowledgePurchaseParams,
                        PremiumActivationListener(this)
                    )
                } else {
                    PrefsHelper.getInstance(this).putBoolean("is_premium", true)
                    finish()
                }
            }
        }
    }


    fun launchPurchase() {

        // The !! throws if billingClient is null. A client that exists but is not ready falls
        // through to the toast at the end.
        if (billingManager.billingClient!!.isReady) {
            // The plan comes from yearlySelected as last set by a card or button click. If its
            // details have not arrived yet, the same "not initialized" message is shown instead of
            // a billing flow.
            if (yearlySelected) {
                if (yearlyPlan != null) {
                    billingManager.launchBillingFlow(yearlyPlan!!)
                } else {
                    LanguageUtils.showToast(
                        this,
                        this.getString(R.string.message_billing_not_initialized)
                    )
                }
            } else {
                if (monthlyPlan != null) {
                    billingManager.launchBillingFlow(monthlyPlan!!)
                } else {
                    LanguageUtils.showToast(
                        this,
                        this.getString(R.string.message_billing_not_initialized)
                    )
                }
            }
        } else {
            // No store connection (for example no Play Store on the device): nothing can be bought
            LanguageUtils.showToast(this, this.getString(R.string.message_billing_not_initialized))
        }
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.btn_continue_trial -> {
                    yearlySelected = true
                    launchPurchase()
                }
                R.id.btn_subscribe_monthly -> {
                    yearlySelected = false
                    launchPurchase()
                }
                // Leaves yearlySelected as it is, so this button buys whichever plan the cards
                // last selected, or the yearly plan by default.
                R.id.btn_start_free_trial_dark -> {
                    launchPurchase()
                }
                R.id.iv_cross_light -> {
                    finish()
                }
                R.id.iv_cross_dark -> {
                    finish()
                }
                // Highlights the selected card and resets the other one: bg_plan_yearly, white
                // text and the redish item background mark the selection, while bg_plan_monthly,
                // black text and the plain background mark the other card. The monthly branch
                // below mirrors this.
                R.id.card_yearly -> {
                    yearlySelected = true
                    findViewById<ConstraintLayout>(R.id.container_yearly).background =
                        resources.getDrawable(R.drawable.bg_plan_yearly)
                    findViewById<TextView>(R.id.tvDays_yearly).setTextColor(resources.getColor(R.color.colorWhite))
                    findViewById<ConstraintLayout>(R.id.item_yearly).background =
                        resources.getDrawable(R.drawable.bg_plan_background_redish)

                    findViewById<ConstraintLayout>(R.id.container_monthly).background =
                        resources.getDrawable(R.drawable.bg_plan_monthly)
                    findViewById<TextView>(R.id.tvDays_monthly).setTextColor(resources.getColor(R.color.colorBlack))
                    findViewById<ConstraintLayout>(R.id.item_monthly).background =
                        resources.getDrawable(R.drawable.bg_plan_background)
                }
                R.id.card_monthly -> {
                    yearlySelected = false
                    findViewById<ConstraintLayout>(R.id.container_monthly).background =
                        resources.getDrawable(R.drawable.bg_plan_yearly)
                    findViewById<TextView>(R.id.tvDays_monthly).setTextColor(resources.getColor(R.color.colorWhite))
                    findViewById<ConstraintLayout>(R.id.item_monthly).background =
                        resources.getDrawable(R.drawable.bg_plan_background_redish)

                    findViewById<ConstraintLayout>(R.id.container_yearly).background =
                        resources.getDrawable(R.drawable.bg_plan_monthly)

                    findViewById<TextView>(R.id.tvDays_yearly).setTextColor(resources.getColor(R.color.colorBlack))
                    findViewById<ConstraintLayout>(R.id.item_yearly).background =
                        resources.getDrawable(R.drawable.bg_plan_background)

                }

                R.id.tv_terms_services -> {
                    // Any exception while opening the Custom Tab is swallowed, so a failure leaves
                    // the screen unchanged with no message to the user.
                    try {
                        val builder = CustomTabsIntent.Builder()
                        val customTabsIntent = builder.build()
                        customTabsIntent.launchUrl(
                            this@SubscriptionScreen,
                            Uri.parse("https://www.app.example/privacy")
                        )
                    } catch (e: Exception) {
                    }
                }

                R.id.tv_terms_services_light -> {

                    try {
                        val builder = CustomTabsIntent.Builder()
                        val customTabsIntent = builder.build()
                        customTabsIntent.launchUrl(
                            this@SubscriptionScreen,
                            Uri.parse("https://www.app.example/privacy")
                        )
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }
    }
}
