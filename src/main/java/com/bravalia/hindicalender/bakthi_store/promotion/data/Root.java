/*
 * Wraps the promotion list as untyped objects, so the shape of each element is left to whoever
 * reads getData.
 */
package com.bravalia.hindicalender.bakthi_store.promotion.data;

import java.util.List;

/** The bakthi store's promotions, as the server lists them. */
public class Root {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
