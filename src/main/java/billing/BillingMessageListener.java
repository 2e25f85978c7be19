/*
 * Callbacks for billing-client text: either a tagged error or a plain message.
 */
package billing;

/** Errors and notes from the billing client, for the user. */
public interface BillingMessageListener {

    void onError(String tag, String message);

    void onMessage(String message);
}
