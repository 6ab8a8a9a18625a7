/*
 * Reacts to the end of the billing connection setup by using the shared BillingManager state: its
 * SKU lists, its client and its callbacks. On response 0 (OK), it starts asynchronous SKU detail
 * queries for each configured list, then synchronously queries owned in-app and subscription
 * purchases. Each purchase result is reported through the callbacks. Responses 1, 3 and 7 map to
 * the cancel, error and already-owned callbacks. Because the detail results arrive through
 * SkuDetailsListener after this method returns, the purchase callbacks can fire before any SKU
 * details are known.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import unnamed.SkuDetailsListener;

public final class BillingSetupHandler implements BillingClientStateListener {

    public final BillingManager manager;

    public BillingSetupHandler(BillingManager manager) {
        this.manager = manager;
    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        List<Purchase> subsPurchases;
        Purchase.PurchasesResult purchasesResult;

        // Codes other than 0, 1, 3 and 7 produce no callback at all, so the screen gets no signal
        // for them.
        switch (billingResult.getResponseCode()) {
            case 0:
                if (manager.inAppSkus != null) {
                    // The SKUs are copied into a new list because setSkusList takes a List. A null
                    // SKU collection skips both its detail query and its purchase query.
                    List inAppSkuList = new ArrayList(manager.inAppSkus);
                    BillingClient inAppClient = manager.billingClient;
                    // Throws if the manager has no client at this point.
                    Intrinsics.checkNotNull(inAppClient);
                    SkuDetailsParams inAppSkuDetailsParams = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(inAppSkuList).build();
                    // The integer passed to SkuDetailsListener selects which result kind it
                    // handles, 0 here and 1 for subscriptions.
                    inAppClient.querySkuDetailsAsync(inAppSkuDetailsParams, new SkuDetailsListener(0, manager));
                }
                if (manager.subsSkus != null) {
                    List subsSkuList = new ArrayList(manager.subsSkus);
                    BillingClient subsClient = manager.billingClient;
                    Intrinsics.checkNotNull(subsClient);
                    SkuDetailsParams subsSkuDetailsParams = SkuDetailsParams.newBuilder().setType("subs").setSkusList(subsSkuList).build();
                    subsClient.querySkuDetailsAsync(subsSkuDetailsParams, new SkuDetailsListener(1, manager));
                }
                if (manager.inAppSkus != null && manager.billingClient != null) {
                    // queryPurchases returns at once, without a listener, so the callbacks below
                    // run inside this method.
                    purchasesResult = manager.billingClient.queryPurchases("inapp");
                    Intrinsics.checkNotNullExpressionValue(purchasesResult, "client.queryPurchases(BillingClient.SkuType.INAPP)");
                    // Both a non-OK response and a null or empty list give
                    // onInAppPurchasesQueried(null). Only a list with at least 1 purchase is
                    // passed through.
                    if (purchasesResult.getBillingResult().getResponseCode() == 0) {
                        List<Purchase> inAppPurchases = purchasesResult.getPurchasesList();

                        if (inAppPurchases == null) {
                            manager.callbacks.onInAppPurchasesQueried(null);
                        } else {
                            Intrinsics.checkNotNull(inAppPurchases);
                            if (inAppPurchases.size() > 0) {
                                manager.callbacks.onInAppPurchasesQueried(purchasesResult.getPurchasesList());
                            } else {
                                manager.callbacks.onInAppPurchasesQueried(null);
                            }
                        }
                    } else {
                        manager.callbacks.onInAppPurchasesQueried(null);
                    }
                }

                // Follows the same rules as the in-app block. Zero subscriptions gives
                // onSubsPurchasesQueried(null).
                if (manager.subsSkus != null && manager.billingClient != null) {
                    purchasesResult = manager.billingClient.queryPurchases("subs");
                    Intrinsics.checkNotNullExpressionValue(purchasesResult, "client.queryPurchases(BillingClient.SkuType.SUBS)");
                    if (purchasesResult.getBillingResult().getResponseCode() == 0) {
                        subsPurchases = purchasesResult.getPurchasesList();
                        if (subsPurchases == null) {
                            manager.callbacks.onSubsPurchasesQueried(null);
                        } else {
                            Intrinsics.checkNotNull(subsPurchases);
                            if (subsPurchases.size() > 0) {
                                manager.callbacks.onSubsPurchasesQueried(purchasesResult.getPurchasesList());
                            } else {
                                manager.callbacks.onSubsPurchasesQueried(null);
                            }
                        }
                    } else {
                        manager.callbacks.onSubsPurchasesQueried(null);
                    }
                }
                break;

            case 1:
                manager.callbacks.onUserCancelled();
                break;

            case 3:
                // Code 3 is the billing-unavailable response, forwarded as its number.
                manager.callbacks.onBillingError(3);
                break;

            case 7:
                manager.callbacks.onItemAlreadyOwned();
                break;
        }

    }

    /** The store went away: the screen keeps its last known state until the next start. */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
