/*
 * Receives AffiliateViewModel's answer to checkAmazonAffiliate, or an error message.
 */
package affiliate;

/** Whether the Amazon affiliate items are offered, as the app's server says. */
public interface AffiliateCallback {

    void onFailure(String message);

    void onResult(boolean amazonAffiliate);
}
