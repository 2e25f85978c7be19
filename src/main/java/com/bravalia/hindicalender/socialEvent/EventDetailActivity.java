/*
 * Event detail screen, set up only by passing the event_detail string resource to TitleActivity.
 */
package com.bravalia.hindicalender.socialEvent;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class EventDetailActivity extends TitleActivity {

    public EventDetailActivity() {
        super(R.string.event_detail);
    }
}
