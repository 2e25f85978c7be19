/*
 * Both onSuccess overloads default to doing nothing, so an implementation overrides only the one
 * its request uses. Only onFail must be written.
 */
package panchangcallbacks;

import com.bravalia.hindicalender.panchang.PanchangBeen;

import org.json.JSONObject;

/** Answer of the panchang requests: a day's PanchangBeen, or a month's JSON (one key per day). */
public interface PanchangCallback {

    default void onSuccess(PanchangBeen panchangBeen) {
    }

    default void onSuccess(JSONObject panchangJson) {
    }

    void onFail(Throwable throwable);
}
