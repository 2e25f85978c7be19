/*
 * Two constants with fixed ordinals: MOREAPPS is 0 and ADS_CONFIG is 1.
 */
package com.bravalia.hindicalender.model;

/** The feeds the app reads: the more-apps list and the ads settings. */
public enum Category {
    MOREAPPS,
    ADS_CONFIG
}
