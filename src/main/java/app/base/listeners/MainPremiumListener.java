/*
 * Once a purchase acknowledgement returns, records premium status in shared preferences and
 * refreshes the main screen's toolbar.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class MainPremiumListener implements AcknowledgePurchaseResponseListener {
    public final MainActivity activity;

    public MainPremiumListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        // The flag is written whatever response code the BillingResult carries, since the result
        // is only null-checked.
        PrefsHelper.getInstance(this.activity).putBoolean("is_premium", true);
        this.activity.updateToolbarRipple();
    }
}
