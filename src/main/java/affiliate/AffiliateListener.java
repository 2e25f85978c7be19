/*
 * Receives the result of loadItems on the main thread: either the item list or an error.
 */
package affiliate;

import com.bravalia.hindicalender.bakthi_store.data.AffiliateUIModel;

import java.util.ArrayList;

public interface AffiliateListener {

    void onError(String error);

    void onLoaded(ArrayList<AffiliateUIModel> items);
}
