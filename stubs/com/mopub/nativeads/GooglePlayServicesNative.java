/*
 * Stand-in for the MoPub SDK (5.x) and its AdMob mediation adapters, which no registry here
 * serves.
 * The AdMob adapter's settings: the extras bundle it sends with each request.
 */
package com.mopub.nativeads;

import android.os.Bundle;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesNative {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
        private final Bundle npaBundle;

        public GooglePlayServicesMediationSettings(Bundle bundle) {
            npaBundle = bundle;
        }
    }
}
