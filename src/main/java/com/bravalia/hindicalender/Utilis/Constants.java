/*
 * Shared constants: tithi type codes, page links keyed by language, the tithi names matched for
 * day colouring, and the rashi pictures in index order.
 */
package com.bravalia.hindicalender.Utilis;

import com.marathi.freecalender.R;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    /** Tithi types of UiUtils.getTithyType (0: none of these). */
    public static final int AMAVASYA = 1;
    public static final int POURNAMI = 2;
    public static final int Ekadashi = 3;

    /** The app's Facebook pages, by language code. */
    public static final Map<String, String> I_FB_LINKS = new HashMap<>();

    static {
        // Filled once when the class loads; a language without an entry gets null from get.
        I_FB_LINKS.put("mr", "https://www.facebook.com/marathicalendar");
        I_FB_LINKS.put("hi", "https://www.facebook.com/hindicalendar");
    }

    /** Tithi names that colour a day. */
    public interface ILocalThithisForColorCode {
        /**
         * Each tithi has several spellings, so any one of them matches.
         */
        String[] THITHI_AMAVASYA = {"अमावस्या", "अमावास्या", "Amavasya"};
        String[] THITHI_POURNIMA = {"पौर्णिमा", "पूर्णिमा", "Purnima"};
        String[] THITHI_EKADASHI = {"एकादशी", "Ekadashi"};
    }

    /**
     * Index i is the rashi number 0 to 11 that getUserZodaicSign stores; its unset value, 20, is
     * out of range for this array.
     */
    public static class horoscope {
        /** The rashis' pictures, in the order of R.array.rashi. */
        public static final int[] rashiDrawables = {R.drawable.ic_rashi_mesh, R.drawable.ic_rashi_vrishabh,
                R.drawable.ic_rashi_mithun, R.drawable.ic_rashi_kark, R.drawable.ic_rashi_sinh, R.drawable.ic_rashi_kanya,
                R.drawable.ic_rashi_tula, R.drawable.ic_rashi_vrishchik, R.drawable.ic_rashi_dhanu, R.drawable.ic_rashi_makar,
                R.drawable.ic_rashi_kumbh, R.drawable.ic_rashi_meen};
    }
}
