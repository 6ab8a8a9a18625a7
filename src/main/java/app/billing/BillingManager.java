/*
 * Each instance builds its own BillingClient with itself as the purchase listener and starts
 * connecting in the constructor. The setup outcome goes asynchronously to BillingSetupHandler. The
 * SKU lists, the logging switch and the skuDetails LiveData are public and are not read in this
 * class. launchBillingFlow needs SkuDetails obtained earlier from the connected client.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Connects to Google Play Billing, hands the setup to BillingSetupHandler, and reports purchases
 * and their details to the screen through BillingCallbacks.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public final Activity activity;
    public final BillingCallbacks callbacks;
    public final List<String> inAppSkus;
    public final List<String> subsSkus;
    public final boolean logReplies;
    public final MutableLiveData<List<SkuDetails>> skuDetails = new MutableLiveData<>();
    public BillingClient billingClient;

    public BillingManager(Activity activity, BillingCallbacks callbacks, List<String> inAppSkus, List<String> subsSkus, boolean logReplies) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.inAppSkus = inAppSkus;
        this.subsSkus = subsSkus;
        this.logReplies = logReplies;
        // setListener(this) routes every purchase result to onPurchasesUpdated below.
        // enablePendingPurchases lets the client accept purchases that complete later.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // startConnection returns at once; the result is reported later to the BillingSetupHandler
        // holding this manager.
        billingClient.startConnection(new BillingSetupHandler(this));
    }

    /**
     * The flow is shown over the activity passed to the constructor, not over whichever screen is
     * current.
     */
    public void launchBillingFlow(SkuDetails details) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (logReplies) {
            // The list is logged through string concatenation, so a null list prints as "null".
            Log.d("BillingManager", "purchases updated: " + billingResult.getResponseCode() + " " + purchases);
        }
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                callbacks.onPurchasesUpdated(purchases);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                callbacks.onUserCancelled();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                callbacks.onItemAlreadyOwned();
                break;
            // Every code other than the three above lands here and is passed on unchanged, for
            // example a disconnected or unavailable service.
            default:
                callbacks.onBillingError(billingResult.getResponseCode());
                break;
        }
    }
}
