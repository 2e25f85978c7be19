/*
 * Receives acknowledgement results. BillingManager calls both failure methods in turn, while
 * BillingHelper calls only onFailed.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/** The outcome of acknowledging a purchase; a failure is told under both names. */
public interface AcknowledgeListener {

    void onAcknowledged(Purchase purchase, BillingResult result);

    /**
     * Empty defaults let an implementer override just the one it needs.
     */
    default void onAcknowledgeFailed() {
    }

    default void onFailed() {
    }
}
