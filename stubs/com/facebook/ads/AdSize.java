/*
 * Stand-in for Facebook Audience Network (audience-network-sdk, 5.x API), which no registry here
 * serves.
 * A banner size.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
