/*
 * Wraps the promoted app under the appToPromoteObject field; the getter gives null until that
 * field is filled.
 */
package com.promotion_lib.model;

/** The app that the menu promotes. */
public class PromotionResponseData {

    private AppPromotionData appToPromoteObject;

    public AppPromotionData getAppToPromoteObject() {
        return appToPromoteObject;
    }
}
