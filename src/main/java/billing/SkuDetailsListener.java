/*
 * The SkuDetails counterpart of PurchaseListener: details arrive through onSkuDetailsLoaded, then
 * the outcome of buying arrives through onPurchasesUpdated, or through onFailure with its
 * BillingResult.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** The products found, and the outcome of buying one. */
public interface SkuDetailsListener {

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);

    void onFailure(BillingResult error);

    void onSkuDetailsLoaded(BillingResult result, List<SkuDetails> skuDetails);
}
