/*
 * Receives billing SKU detail responses. Only on response code 0 does it store the list in
 * BillingManager.skuDetails, with setValue for mode 0 and postValue for mode 1. Any other code
 * leaves the stored value unchanged.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final int mode;

    public final Object host;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // 0 is the billing library's OK code. The list is stored as received, including
                // when it is null or empty.
                if (billingResult.getResponseCode() == 0) {
                    ((BillingManager) host).skuDetails.setValue(skuDetailsList);
                }
                return;

            case 1:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.getResponseCode() == 0) {
                    ((BillingManager) host).skuDetails.postValue(skuDetailsList);
                }

                return;
            default:
                // Modes other than 0 or 1 throw a NullPointerException.
                throw null;
        }
    }

    public SkuDetailsListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
