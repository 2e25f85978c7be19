/*
 * Stand-in for the MoPub SDK (5.x) and its AdMob mediation adapters, which no registry here
 * serves.
 * What the SDK starts with: an ad unit, mediation settings and the networks to start.
 */
package com.mopub.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SdkConfiguration {
    private final String adUnitId;
    private final List<MediationSettings> mediationSettings;
    private final List<String> networksToInit;

    private SdkConfiguration(String adUnitId, List<MediationSettings> mediationSettings, List<String> networksToInit) {
        this.adUnitId = adUnitId;
        this.mediationSettings = mediationSettings;
        this.networksToInit = networksToInit;
    }

    public static class Builder {
        private final String adUnitId;
        private final List<MediationSettings> mediationSettings = new ArrayList<>();
        private final List<String> networksToInit = new ArrayList<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediationSettings(MediationSettings... settings) {
            mediationSettings.addAll(Arrays.asList(settings));
            return this;
        }

        public Builder withNetworksToInit(List<String> networks) {
            networksToInit.addAll(networks);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, mediationSettings, networksToInit);
        }
    }
}
