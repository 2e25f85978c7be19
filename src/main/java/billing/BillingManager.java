/*
 * Wraps the subscription screen's BillingClient. A purchase takes two steps: startPurchase looks
 * up the subscription's details and hands them to the PurchaseListener, which then calls
 * launchBillingFlow with one of the offers. The outcome arrives through onPurchasesUpdated.
 * Queries wait for a connection through whenReady, which connects on demand. destroy ends the
 * connection.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** The subscription screen's Play Billing client: products, the purchase flow, restore, acknowledge. */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Public, so callers can also reach the client directly.
     */
    public BillingClient billingClient;
    private final BillingMessageListener messageListener;
    private PurchaseListener purchaseListener;

    public BillingManager(Activity activity, BillingMessageListener messageListener) {
        this.messageListener = messageListener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void startConnection(Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // A failed setup is reported under "billing", and the waiting action never runs.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) onReady.run();
                else messageListener.onError("billing", result.getDebugMessage());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void whenReady(Runnable action) {
        if (billingClient.isReady()) action.run();
        else startConnection(action);
    }

    /** Looks the subscription up; the listener then launches the flow with the chosen offer. */
    public void startPurchase(PurchaseListener listener, BillingMessageListener errors, String sku) {
        // Set before the lookup so that a later purchase update reaches this listener.
        purchaseListener = listener;
        // Asks for exactly one product, typed as a subscription.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.SkuType.SUBS).build())).build();
        whenReady(() -> billingClient.queryProductDetailsAsync(params, (result, list) -> {
            // An empty product list counts as a failure. It is reported with the sku where a
            // product type would go. listener and errors may each be null.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                if (listener != null) listener.onProductDetailsResponse(result, list);
            } else if (errors != null) {
                errors.onError(sku, result.getDebugMessage());
            }
        }));
    }

    public void launchBillingFlow(Activity activity, ProductDetails product, PurchaseListener listener, int offerIndex) {
        purchaseListener = listener;
        // The product must be a subscription with an offer at offerIndex. Index 1 needs two
        // offers, and a missing offer throws here.
        String offerToken = product.getSubscriptionOfferDetails().get(offerIndex).getOfferToken();
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).setOfferToken(offerToken).build())).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // A refused launch is reported at once. An accepted launch reports later through
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) listener.onPurchaseError(result);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (purchaseListener == null) return;
        // Even with an OK code, an empty or null purchase list is treated as an error.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            purchaseListener.onPurchasesUpdated(result, purchases);
        } else {
            purchaseListener.onPurchaseError(result);
        }
    }

    /** Restore starts with the subscriptions; the listener goes on to the in-app products. */
    public void restorePurchases(PurchasesListener listener, BillingMessageListener errors) {
        queryPurchases(BillingClient.SkuType.SUBS, listener, errors);
    }

    public void queryPurchases(String skuType, PurchasesListener listener, BillingMessageListener errors) {
        whenReady(() -> billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(),
                (result, list) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Both listener methods receive the same list, in this order.
                        listener.onPurchasesResponse(skuType, list);
                        listener.onPurchasesLoaded(skuType, list);
                    } else if (errors != null) {
                        errors.onError(skuType, result.getDebugMessage());
                    }
                }));
    }

    public void acknowledgePurchase(Purchase purchase, AcknowledgeListener listener) {
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                result -> {
                    // With a null listener, the outcome is not reported.
                    if (listener == null) return;
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        listener.onAcknowledged(purchase, result);
                    } else {
                        // Both failure callbacks run, onAcknowledgeFailed first.
                        listener.onAcknowledgeFailed();
                        listener.onFailed();
                    }
                });
    }

    public void destroy() {
        // Closes the client's connection to Google Play.
        billingClient.endConnection();
    }
}
