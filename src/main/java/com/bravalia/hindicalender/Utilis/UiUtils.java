/*
 * Converts digits between ASCII and the scripts of the app's languages, and sorts a tithi name
 * into one of three Constants codes by its membership in the local tithi arrays.
 */
package com.bravalia.hindicalender.Utilis;

import com.CalendarApplication;

public class UiUtils {

    /** Any digits (Devanagari, Gujarati ...) as ASCII digits. */
    public static String changeLocalToEnglishNumber(String text) {
        StringBuilder english = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Character.isDigit accepts any Unicode decimal digit and Character.digit gives its
            // value, so Devanagari ५ becomes '5'. Other characters pass through unchanged.
            english.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return english.toString();
    }

    /** ASCII digits in the script of the app's language (Devanagari for mr and hi, Gujarati for gu). */
    public static String changeEnglishTolocal(String text) {
        String lang = LocaleHelper.getPersistedData(CalendarApplication.getAppContext());
        // Each script keeps its digits in order after its zero, so zero + (c - '0') maps '7' to
        // the seventh code after that zero. Any other language keeps ASCII digits.
        char zero = lang.equals("gu") ? '\u0AE6' : lang.equals("mr") || lang.equals("hi") ? '\u0966' : '0';
        StringBuilder local = new StringBuilder();
        for (char c : text.toCharArray()) {
            local.append(c >= '0' && c <= '9' ? (char) (zero + c - '0') : c);
        }
        return local.toString();
    }

    /** The type of a tithi: Constants.AMAVASYA, POURNAMI, Ekadashi, or 0. */
    public static int getTithyType(String tithi) {
        // The checks run Amavasya, then Pournima, then Ekadashi, so a name listed in two arrays
        // gets the first matching type.
        if (Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_AMAVASYA)) return Constants.AMAVASYA;
        if (Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_POURNIMA)) return Constants.POURNAMI;
        if (Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_EKADASHI)) return Constants.Ekadashi;
        return 0;
    }
}
