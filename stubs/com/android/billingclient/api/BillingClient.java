/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 5-7), which no registry here
 * serves. It keeps the store's products (PRODUCTS) and the account's purchases, and answers unpaid:
 * the account owns nothing, and a purchase flow ends cancelled unless a test's own call
 * (setPurchasesComplete) lets purchases complete.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    /** The store's products: the subscriptions with their offers (period, price) and the in-app ones. */
    static final List<ProductDetails> PRODUCTS = Arrays.asList(
            ProductDetails.subscription("premium.monthly", "P3M", "₹129", "P6M", "₹179", "P1M", "₹49"),
            ProductDetails.subscription("premium.offer", "P1M", "₹39", "P3M", "₹99", "P6M", "₹149"),
            ProductDetails.inApp("pro_upgrade"), ProductDetails.inApp("festival_pro_upgrade"));
    /**
     * Shared by every client in the process; it stands in for the purchases that Google Play would
     * hold for the account.
     */
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean purchasesComplete;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: whether purchase flows complete (true) or end cancelled (false, the default). */
    public static void setPurchasesComplete(boolean complete) {
        purchasesComplete = complete;
        if (!complete) owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Becomes ready at once and reports OK within the call. No Play service is bound, so
     * onBillingServiceDisconnected is never sent.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    private BillingResult check() {
        return ready ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service not connected");
    }

    /**
     * Answers within the call from the fixed PRODUCTS list, not from Google Play. A product not in
     * that list is left out of the result, which still carries the connection's result code.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.products) {
            for (ProductDetails product : PRODUCTS) {
                if (product.getProductId().equals(wanted.productId) && product.getProductType().equals(wanted.productType)) found.add(product);
            }
        }
        responseListener.onProductDetailsResponse(check(), found);
    }

    /** The older form of queryProductDetailsAsync: the products named in skus, of the given type. */
    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (ProductDetails product : PRODUCTS) {
            if (skus.contains(product.getProductId()) && product.getProductType().equals(skuType)) found.add(new SkuDetails(product));
        }
        responseListener.onSkuDetailsResponse(check(), found);
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
    }

    /** The older form of launchBillingFlow, for one product. */
    public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        return launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Arrays.asList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails.productDetails).build())).build());
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) if (purchase.productType.equals(params.productType)) found.add(purchase);
        responseListener.onQueryPurchasesResponse(check(), found);
    }

    /**
     * Shows no purchase screen. The listener hears at once, completed or cancelled as
     * setPurchasesComplete decides, and only the first product in the list is bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = check();
        if (result.getResponseCode() != BillingResponseCode.OK) return result;
        ProductDetails product = params.productDetailsParams.get(0).productDetails;
        if (purchasesComplete) {
            Purchase purchase = new Purchase(product.getProductId(), product.getProductType());
            owned.add(purchase);
            listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>(Arrays.asList(purchase)));
        } else {
            listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "Purchase not completed"), null);
        }
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                responseListener.onAcknowledgePurchaseResponse(check());
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown purchase"));
    }
}
