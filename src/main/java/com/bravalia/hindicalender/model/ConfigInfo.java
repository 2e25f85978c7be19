/*
 * Holds one ad configuration: a record id, an int ad network code and seven on/off flags for ad
 * placements. The flags are set only through the constructor, and only id and adsNetwork have
 * accessors. The string constants name the keys for each value.
 */
package com.bravalia.hindicalender.model;

import java.io.Serializable;

public class ConfigInfo implements Serializable {

    private int id;

    private boolean bannerEnabled;

    private boolean interstitialEnabled;

    private boolean nativeEnabled;

    private boolean backButtonEnabled;

    private boolean timerOfferEnabled;

    private boolean offersTabEnabled;

    private boolean homeScreenAdsEnabled;

    private int adsNetwork;

    /**
     * Several keys differ from their field names, such as "backbuttonEnabled" for
     * backButtonEnabled and "timerAdEnabled" for timerOfferEnabled, so keys must be looked up
     * through these constants.
     */
    public static final String ADS_CONFIG = "adsConfig";

    public static final String ID = "id";

    public static final String ADS_BANNER_ENABLED = "bannerEnabled";

    public static final String ADS_FULLSCREEN_ENABLED = "interstitialEnabled";

    public static final String ADS_NATIVE_ENABLED = "nativeEnabled";

    public static final String ADS_BACKBUTTON_ENABLED = "backbuttonEnabled";

    public static final String ADS_TIMER_ENABLED = "timerAdEnabled";

    public static final String ADS_OFFERTAB_ENABLED = "offersAdEnabled";

    public static final String ADS_HOMEADS_ENABLED = "homeAdEnabled";

    public static final String ADS_NETWORK_ID = "adsNetwork";


    /**
     * The seven booleans are positional in a fixed order: banner, full screen, native, back
     * button, timer, offers tab, home. Swapping two of them still compiles, so each call must keep
     * this order.
     */
    public ConfigInfo(int id, int adsNetwork, boolean bannerEnabled, boolean isFullScreenEnabled, boolean nativeEnabled, boolean backbuttonEnabled,
                      boolean isTimerAdEnabled, boolean isOffersAdEnabled, boolean isHomeAdEnabled) {

        this.id = id;

        this.adsNetwork = adsNetwork;

        this.bannerEnabled = bannerEnabled;

        this.interstitialEnabled = isFullScreenEnabled;

        this.nativeEnabled = nativeEnabled;

        this.backButtonEnabled = backbuttonEnabled;

        this.timerOfferEnabled = isTimerAdEnabled;

        this.offersTabEnabled = isOffersAdEnabled;

        this.homeScreenAdsEnabled = isHomeAdEnabled;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdsNetwork() {
        return adsNetwork;
    }

    public void setAdsNetwork(int adsNetwork) {
        this.adsNetwork = adsNetwork;
    }
}
