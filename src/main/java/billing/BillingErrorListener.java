/*
 * Receives BillingHelper's errors, tagged with the product type of the failed request.
 */
package billing;

/** Told of a billing failure (with the product type) or of a message for the user. */
public interface BillingErrorListener {

    void onError(String productType, String errorMessage);

    void onMessage(String message);
}
