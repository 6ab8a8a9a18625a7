package app.billing;

import a0.o.b.d;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import unnamed.SkuDetailsListener;

import y.b.a.a.c;
import y.b.a.a.e;
import y.b.a.a.f;
import y.b.a.a.g;

public final class BillingSetupHandler {

    public final BillingManager manager;

    public BillingSetupHandler(BillingManager manager) {
        this.manager = manager;
    }

    public void onBillingSetupFinished(e billingResult) {
        d.e(billingResult, "billingResult");

        List<Purchase> subsPurchases;
        f purchasesResult;

        switch (billingResult.a) {
            case 0:
                if (manager.inAppSkus != null) {
                    List inAppSkuList = new ArrayList(manager.inAppSkus);
                    c inAppClient = manager.billingClient;
                    d.c(inAppClient);
                    g inAppSkuDetailsParams = new g();
                    inAppSkuDetailsParams.a = "inapp";
                    inAppSkuDetailsParams.b = inAppSkuList;
                    inAppClient.d(inAppSkuDetailsParams, new SkuDetailsListener(0, manager));
                }
                if (manager.subsSkus != null) {
                    List subsSkuList = new ArrayList(manager.subsSkus);
                    c subsClient = manager.billingClient;
                    d.c(subsClient);
                    g subsSkuDetailsParams = new g();
                    subsSkuDetailsParams.a = "subs";
                    subsSkuDetailsParams.b = subsSkuList;
                    subsClient.d(subsSkuDetailsParams, new SkuDetailsListener(1, manager));
                }
                if (manager.inAppSkus != null && manager.billingClient != null) {
                    purchasesResult = manager.billingClient.c("inapp");
                    d.d(purchasesResult, "client.queryPurchases(BillingClient.SkuType.INAPP)");
                    if (purchasesResult.b.a == 0) {
                        List<Purchase> inAppPurchases = purchasesResult.a;

                        if (inAppPurchases == null) {
                            manager.callbacks.onInAppPurchasesQueried(null);
                        } else {
                            d.c(inAppPurchases);
                            if (inAppPurchases.size() > 0) {
                                manager.callbacks.onInAppPurchasesQueried(purchasesResult.a);
                            } else {
                                manager.callbacks.onInAppPurchasesQueried(null);
                            }
                        }
                    } else {
                        manager.callbacks.onInAppPurchasesQueried(null);
                    }
                }

                if (manager.subsSkus != null && manager.billingClient != null) {
                    purchasesResult = manager.billingClient.c("subs");
                    d.d(purchasesResult, "client.queryPurchases(BillingClient.SkuType.SUBS)");
                    if (purchasesResult.b.a == 0) {
                        subsPurchases = purchasesResult.a;
                        if (subsPurchases == null) {
                            manager.callbacks.onSubsPurchasesQueried(null);
                        } else {
                            d.c(subsPurchases);
                            if (subsPurchases.size() > 0) {
                                manager.callbacks.onSubsPurchasesQueried(purchasesResult.a);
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
                manager.callbacks.onBillingError(3);
                break;

            case 7:
                manager.callbacks.onItemAlreadyOwned();
                break;
        }

    }
}
