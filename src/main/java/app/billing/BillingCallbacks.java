/*
 * Defines the events that billing setup reports to the screen. For purchases, BillingSetupHandler
 * passes null rather than an empty list when nothing is owned or the query fails.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface BillingCallbacks {
    void onInAppPurchasesQueried(List<Purchase> purchases);

    void onSubsPurchasesQueried(List<Purchase> purchases);

    void onSubsSkuDetails(List<SkuDetails> skuDetails);

    void onInAppSkuDetails(List<SkuDetails> skuDetails);

    void onBillingError(int code);

    void onItemAlreadyOwned();

    void onUserCancelled();

    void onPurchasesUpdated(List<Purchase> purchases);
}
