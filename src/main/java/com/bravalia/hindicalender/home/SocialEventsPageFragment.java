/*
 * Passes the social-events title to TitleFragment through the no-argument constructor a fragment
 * needs for recreation.
 */
package com.bravalia.hindicalender.home;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** The social-events page of home (pager page 3). */
public class SocialEventsPageFragment extends TitleFragment {

    public SocialEventsPageFragment() {
        super(R.string.social_events);
    }
}
