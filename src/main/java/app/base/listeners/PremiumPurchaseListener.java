/*
 * Marks the user as premium in shared preferences when the splash screen's purchase
 * acknowledgement returns; unlike the main screen's version, it refreshes no views.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class PremiumPurchaseListener implements AcknowledgePurchaseResponseListener {
    public final SplashActivity activity;

    public PremiumPurchaseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        // Written whatever the response code in the result, since only its nullness is checked.
        PrefsHelper.getInstance(this.activity).putBoolean("is_premium", true);
    }
}
