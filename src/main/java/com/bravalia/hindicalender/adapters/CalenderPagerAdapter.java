/*
 * Supplies the fragments for a tabbed calendar pager. Each page is a new CalenderZoomFragment that
 * learns which view to show from an integer stored under the Constants.ITYPE argument key.
 * Positions 0 to 2 match the first three ICalenderType codes, and the page count is whatever the
 * caller passes in.
 */
package com.bravalia.hindicalender.adapters;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravalia.hindicalender.Fragments.CalenderZoomFragment;
import com.bravalia.hindicalender.Utils.Constants;

public class CalenderPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    /**
     * getItem builds pages only for positions 0 to 2, so a larger NumOfTabs makes getItem return
     * null for the extra positions.
     */
    public CalenderPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh Bundle is made on each call, so no arguments are shared between pages.
        Bundle bundle = new Bundle();
        switch (position) {
            case ICalenderType.C_CALENDER:
                CalenderZoomFragment tab0 = new CalenderZoomFragment();
                bundle.putInt(Constants.ITYPE, ICalenderType.C_CALENDER);
                tab0.setArguments(bundle);
                return tab0;
            case ICalenderType.C_FEST:
                CalenderZoomFragment tab1 = new CalenderZoomFragment();
                bundle.putInt(Constants.ITYPE, ICalenderType.C_FEST);
                tab1.setArguments(bundle);
                return tab1;
            case ICalenderType.C_PANCHANG:
                // The third tab shows the shubh muhurth view
                CalenderZoomFragment tab2 = new CalenderZoomFragment();
                bundle.putInt(Constants.ITYPE, ICalenderType.C_SHUB_MUHURTH);
                tab2.setArguments(bundle);
                return tab2;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Integer codes that serve both as positions and as ITYPE values. C_SHUB_MUHURTH (3) is never
     * a position, but it is the type sent for position 2.
     */
    public interface ICalenderType {
        int C_CALENDER = 0;
        int C_FEST = 1;
        int C_PANCHANG = 2;
        int C_SHUB_MUHURTH = 3;
    }
}
