package com.bravalia.hindicalender.Utilis;

public class Constants {

    /** Tithi names that colour a day. */
    public interface ILocalThithisForColorCode {
        String[] THITHI_AMAVASYA = {"अमावस्या", "अमावास्या", "Amavasya"};
        String[] THITHI_POURNIMA = {"पौर्णिमा", "पूर्णिमा", "Purnima"};
    }
}
