/*
 * Stand-in for the MoPub SDK (5.x) and its AdMob mediation adapters, which no registry here
 * serves.
 * Settings handed to a mediated network.
 */
package com.mopub.common;

public interface MediationSettings {
}
