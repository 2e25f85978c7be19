/*
 * Stand-in for Facebook Audience Network (audience-network-sdk, 5.x API), which no registry here
 * serves.
 * Any ad; the type that listeners are handed.
 */
package com.facebook.ads;

public interface Ad {
}
