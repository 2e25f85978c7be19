/*
 * Asset folder names for calendar images, shubh muhurth HTML and festival HTML, plus the calendar
 * year as a number.
 */
package com.bravalia.hindicalender.imageDecrypter;

public class Utility {
    public static final  String BASE_PATH_DECRYPT_CALENDAR = "images13";
    public static final  String BASE_PATH_SHUBH_HTML = "shub_muhurth";
    public static final  String BASE_PATH_FESTIVAL_HTML = "festivals";
    public static final int CURRNET_CALENDAR_YEAR = 2019;
}
