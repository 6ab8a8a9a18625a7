/*
 * Handles the store's reply to acknowledging a purchase made on SubscriptionScreen. On response 0
 * it stores "is_premium" as true through PrefsHelper, and in every case it closes the screen.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.subscription.SubscriptionScreen;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class PremiumActivationListener implements AcknowledgePurchaseResponseListener {

    public final SubscriptionScreen screen;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {

        Intrinsics.checkNotNullParameter(billingResult, "it");

        if (billingResult.getResponseCode() == 0) {
            PrefsHelper.getInstance(screen).putBoolean("is_premium", true);
        }
        // The screen closes even when acknowledgement fails, and in that case the premium flag is
        // left unchanged.
        screen.finish();
    }

    public PremiumActivationListener(SubscriptionScreen subscriptionScreen) {
        this.screen = subscriptionScreen;
    }
}
