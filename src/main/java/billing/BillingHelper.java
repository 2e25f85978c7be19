/*
 * Wraps one BillingClient for the home page and connects only when needed. Every query goes
 * through whenConnected, which runs it at once when the client is ready and otherwise after a
 * successful connection. Purchase updates arrive at onPurchasesUpdated and go to the listener
 * stored by the latest launchPurchaseFlow. Connection and query errors go to the error listener
 * passed with each call, tagged with the product type. endConnection closes the client when the
 * page is done.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/** Play Billing for the home page: the account's subscriptions and purchases, and buying an in-app product. */
public class BillingHelper implements PurchasesUpdatedListener {

    private final BillingClient client;
    private SkuDetailsListener purchaseListener;

    public BillingHelper(Context context, BillingErrorListener errorListener) {
        // The Billing Library refuses to build the client unless pending purchases are enabled.
        // Purchase updates are routed to this object.
        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /** Runs the request once the client is connected; a failed connection goes to the error listener. */
    private void whenConnected(String productType, BillingErrorListener errorListener, Runnable request) {
        if (client.isReady()) {
            request.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // A failed setup never runs the request. Only the error listener hears of the
                // failure.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) request.run();
                else errorListener.onError(productType, result.getDebugMessage());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void querySubscriptions(PurchasesListener listener, BillingErrorListener errorListener) {
        queryPurchases(BillingClient.SkuType.SUBS, listener, errorListener);
    }

    public void queryPurchases(String productType, PurchasesListener listener, BillingErrorListener errorListener) {
        whenConnected(productType, errorListener, () -> client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(), (result, purchases) -> {
                    // The product type is passed back so that one listener can tell subscription
                    // results from in-app results.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) listener.onPurchasesLoaded(productType, purchases);
                    else errorListener.onError(productType, result.getDebugMessage());
                }));
    }

    public void querySkuDetails(String productType, SkuDetailsListener listener, BillingErrorListener errorListener, ArrayList<String> skus) {
        // The listener receives the details as the client returns them.
        whenConnected(productType, errorListener, () -> client.querySkuDetailsAsync(productType, skus, listener::onSkuDetailsLoaded));
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, SkuDetailsListener listener) {
        // Stored before the launch so that the update from this flow reaches this listener.
        purchaseListener = listener;
        client.launchBillingFlow(activity, skuDetails);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Updates that arrive before any flow has been launched are dropped.
        if (purchaseListener == null) return;
        // A null list counts as a failure even when the code is OK.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseListener.onPurchasesUpdated(result, purchases);
        } else {
            purchaseListener.onFailure(result);
        }
    }

    public void acknowledgePurchase(Purchase purchase, AcknowledgeListener listener) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
            // Only onFailed is called on failure. onAcknowledgeFailed is not.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) listener.onAcknowledged(purchase, result);
            else listener.onFailed();
        });
    }

    public void endConnection() {
        client.endConnection();
    }
}
