/*
 * Both methods are empty defaults, so an implementer overrides only the one its caller invokes;
 * productType names the type that was queried.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The account's purchases of one product type; callers take them under either name. */
public interface PurchasesListener {

    default void onPurchasesResponse(String productType, List<Purchase> list) {
    }

    default void onPurchasesLoaded(String productType, List<Purchase> list) {
    }
}
