/*
 * A read-only item: its private fields have no setters or constructor, so they are filled from
 * outside and read only through the getters, and Java serialization can write it out whole.
 */
package com.bravalia.hindicalender.bakthi_store.data;

import java.io.Serializable;

/** An item of the bakthi store or of Amazon (amazon true), with its link. */
public class AffiliateUIModel implements Serializable {

    private String _id;
    private String itemName;
    private String image;
    private String link;
    /**
     * Boxed, so it is null when no value was set, and unboxing it without a check throws.
     */
    private Boolean amazon;

    public String get_id() { return _id; }
    public String getItemName() { return itemName; }
    public String getImage() { return image; }
    public String getLink() { return link; }
    public Boolean getAmazon() { return amazon; }
}
