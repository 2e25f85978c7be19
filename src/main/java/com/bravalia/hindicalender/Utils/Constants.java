/*
 * String keys shared across the app: a preferences file name and the argument key for the tab
 * type.
 */
package com.bravalia.hindicalender.Utils;

public class Constants {
    public static final String SHARED_PREF = "ah_firebase";

    public static final String ITYPE = "type";
}
