/*
 * Public fields with no getters or setters; code reads and writes them directly.
 */
package com.bravalia.hindicalender.festival_feature.festivallist.data;

/** An upcoming festival, shown as a banner slide. */
public class Festival {

    public String _id;
    public String name;
    public String image;
}
