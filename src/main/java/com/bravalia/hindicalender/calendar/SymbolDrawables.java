/*
 * Turns a title into a symbol index by keyword search that ignores case. Each row of a keyword
 * table stands for the symbol at the same index, and the first row with a keyword found in the
 * title wins. Holidays fall back to the flag, and fasting days fall back to the plain fasting
 * symbol, which is the last entry.
 */
package com.bravalia.hindicalender.calendar;

import com.marathi.freecalender.R;

/** The symbols drawn on calendar days, found by keywords of a holiday's or fasting day's title. */
public class SymbolDrawables {

    public static int[] holidaySymbols = {R.drawable.ic_symbol_flag};
    /**
     * The order must match specialDayKeywords row by row, with the plain fasting symbol last and
     * without a keyword row of its own.
     */
    public static int[] specialDaySymbols = {R.drawable.ic_symbol_ekadashi, R.drawable.ic_symbol_amavasya,
            R.drawable.ic_symbol_pournima, R.drawable.ic_symbol_fasting};

    /**
     * Only one row, so any match gives 0, the same index as the fallback.
     */
    private static final String[][] holidayKeywords = {
            {"प्रजासत्ताक", "स्वातंत्र्य", "गांधी", "Republic", "Independence", "Gandhi"}};
    private static final String[][] specialDayKeywords = {
            {"एकादशी", "Ekadashi"}, {"अमावस्या", "Amavasya"}, {"पौर्णिमा", "पूर्णिमा", "Purnima"}};

    /** Index into holidaySymbols for a holiday title (the flag when no keyword names another), or -1 for none. */
    public static int getSymbolResId(String title) {
        // Math.max turns a miss (-1) into 0, so every non-null title gets the flag.
        return title == null ? -1 : Math.max(find(holidayKeywords, title), 0);
    }

    /** Index into specialDaySymbols for a fasting day's title (the plain fast when no keyword names another), or -1 for none. */
    public static int getSymbol(String title) {
        int symbol = find(specialDayKeywords, title);
        // A miss becomes the last index (3, the plain fast); a null title still gives -1, since
        // find returns -1 for it.
        return title == null || symbol != -1 ? symbol : specialDaySymbols.length - 1;
    }

    private static int find(String[][] keywords, String title) {
        for (int i = 0; title != null && i < keywords.length; i++) {
            for (String keyword : keywords[i]) {
                // Both sides are lowercased, so English keywords match in any case; letters that
                // have no case are left as they are.
                if (title.toLowerCase().contains(keyword.toLowerCase())) return i;
            }
        }
        return -1;
    }
}
