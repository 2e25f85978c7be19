/*
 * Single-method callback that a screen implements to react to a rate tap.
 */
package rating;

/** The user chose to rate the app. */
public interface RateListener {

    void onRateClicked();
}
