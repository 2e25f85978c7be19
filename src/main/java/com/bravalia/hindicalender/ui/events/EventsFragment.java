/*
 * My events page, set up only by passing the my_events string to TitleFragment.
 */
package com.bravalia.hindicalender.ui.events;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class EventsFragment extends TitleFragment {

    public EventsFragment() {
        super(R.string.my_events);
    }
}
