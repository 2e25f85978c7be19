/*
 * Receives the answer of loadPromotions on the main thread: the root or an error.
 */
package bakthipromotion;

import com.bravalia.hindicalender.bakthi_store.promotion.data.Root;

public interface PromotionListener {

    void onError(String error);

    void onLoaded(Root root);
}
