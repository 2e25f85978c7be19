/*
 * One eagerly created instance keeps whatever event was set last, null included, until the next
 * set. Nothing here clears it.
 */
package helpers;

import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;

/** Hands the chosen social event to the event screen. */
public class EventDataHolder {

    private static final EventDataHolder instance = new EventDataHolder();
    private SocialEventResponeBeen event;

    public static EventDataHolder getInstance() {
        return instance;
    }

    public SocialEventResponeBeen getEvent() {
        return event;
    }

    public void setEvent(SocialEventResponeBeen event) {
        this.event = event;
    }
}
