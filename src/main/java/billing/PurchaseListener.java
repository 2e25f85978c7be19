/*
 * Callbacks for one purchase flow: product details arrive first, then either the purchase update
 * or an error.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** A purchase's course: the product found, then the purchase made or failed. */
public interface PurchaseListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    /**
     * responseCode is a whole BillingResult, and the response code is read from it.
     */
    void onPurchaseError(BillingResult responseCode);

    void onProductDetailsResponse(BillingResult responseCode, List<ProductDetails> list);
}
