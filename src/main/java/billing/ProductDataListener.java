/*
 * Callback for a product query: the BillingResult tells whether it succeeded, and list holds the
 * ProductDetails it found.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** The products (with their offers and prices) found for a query. */
public interface ProductDataListener {

    void onProductDetails(BillingResult billingResult, List<ProductDetails> list);
}
