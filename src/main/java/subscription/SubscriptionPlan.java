/*
 * Immutable value holding a plan's sku, duration and price, all set once in the constructor; the
 * price is kept as text, not as a number.
 */
package subscription;

/** A plan of the paywall: its product, duration and price in rupees. */
public class SubscriptionPlan {

    private final String sku;
    private final String duration;
    private final String price;

    public SubscriptionPlan(String sku, String duration, String price) {
        this.sku = sku;
        this.duration = duration;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }
}
