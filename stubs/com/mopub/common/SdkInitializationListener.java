/*
 * Stand-in for the MoPub SDK (5.x) and its AdMob mediation adapters, which no registry here
 * serves.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
