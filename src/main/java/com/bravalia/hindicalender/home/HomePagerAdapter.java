/*
 * Creates home's page fragments on demand for the bottom-navigation pager; only the current page
 * is resumed, and the others stop at started.
 */
package com.bravalia.hindicalender.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravalia.hindicalender.calendar.CalendarMonthFragment;

import config.AppConfig;

/**
 * The pages under home's bottom navigation: 0 home, 1 the calendar month, 2 music and, with social
 * events on, 3 the social events. HomeActivity itself moves to the calendar when it is the
 * landing page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fragmentManager, boolean landingCalendarGrid) {
        // With resume-only-current, a page's onResume marks it as the visible one.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 1 to 3 gets MainFragment, so position 0 and stray values land on
        // the home page.
        switch (position) {
            case 1:
                return new CalendarMonthFragment();
            case 2:
                return new MusicPageFragment();
            case 3:
                return new SocialEventsPageFragment();
            default:
                return new MainFragment();
        }
    }

    @Override
    public int getCount() {
        // With the flag off, position 3 is never requested, so SocialEventsPageFragment is never
        // made.
        return AppConfig.SOCIAL_EVENTS_ENABLED ? 4 : 3;
    }
}
