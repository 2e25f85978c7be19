/*
 * Serializable value holder pairing a month's display name with a resource id and a month id.
 */
package com.bravalia.hindicalender.model;

import java.io.Serializable;

public class Month implements Serializable {

    public String mMonthName;
    public int mResourceId;
    public int mMonthId;

    public Month(String name, int resourceId, int monthId) {
        mMonthName = name;
        mResourceId = resourceId;
        mMonthId = monthId;
    }


}
