/*
 * Receives a drawable resource id for a panchang icon, or the error instead.
 */
package panchangcallbacks;

public interface PanchangIconCallback {

    void onIconLoaded(int drawableRes);

    void onFail(Throwable throwable);
}
