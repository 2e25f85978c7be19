/*
 * Stand-in for the MultiContactPicker library (com.github.broakenmedia:MultiContactPicker), which
 * no registry here serves: which contacts the picker offers.
 */
package com.wafflecopter.multicontactpicker;

public enum LimitColumn {
    NONE, EMAIL, PHONE
}
