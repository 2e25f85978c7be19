/*
 * Single method, so a lambda can say what rating does.
 */
package rate;

/** The user chose to rate the app. */
public interface RateCallback {

    void onRate();
}
