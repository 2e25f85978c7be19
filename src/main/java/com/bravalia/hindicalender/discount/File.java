/*
 * It shares its simple name with java.io.File, so code that uses both must fully qualify one.
 */
package com.bravalia.hindicalender.discount;

/** A picture of the discount offer. */
public class File {

    private String url;

    public String getUrl() {
        return url;
    }
}
