/*
 * List adapter built on TextAdapter that labels each row with the event title and reports a tap to
 * the listener with the action "open".
 */
package socialeventlist;

import android.view.View;

import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;

import java.util.List;

import helpers.TextAdapter;

/** The upcoming social events, by title; a tap opens the event ("open"). */
public class SocialEventAdapter extends TextAdapter<SocialEventResponeBeen> {

    public interface OnEventActionListener {
        void onEventAction(SocialEventResponeBeen event, String action);
    }

    /**
     * Receives the event together with an action string; this adapter only ever sends "open".
     */
    private final OnEventActionListener listener;

    public SocialEventAdapter(List<SocialEventResponeBeen> events, OnEventActionListener listener) {
        super(events);
        this.listener = listener;
    }

    public void setEvents(List<SocialEventResponeBeen> events) {
        // Replaces the shown events through TextAdapter.setList.
        setList(events);
    }

    @Override
    protected String text(SocialEventResponeBeen item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(View view, int position, SocialEventResponeBeen item) {
        listener.onEventAction(item, "open");
    }
}
