/*
 * Stand-in for the MoPub SDK (5.x) and its AdMob mediation adapters, which no registry here
 * serves.
 * Why a load failed.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL(3);

    private final int intCode;

    MoPubErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
