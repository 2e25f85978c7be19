/*
 * Passes event creation and updates through to a SocialEventRepository, and holds the selected
 * event and selected users for the social event screens.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.CalendarApplication;

import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;

import java.util.HashMap;

import socialeventapi.SocialEventRepository;

/**
 * Social event screens' state. The selected event and the selected users are shared by all
 * screens (the event list, its editor and the friends picker), so they live beyond one screen.
 */
public class EventViewModel extends ViewModel {

    /**
     * Static, so every EventViewModel instance reads and writes the same value, and the value
     * outlives any one ViewModel until it is replaced.
     */
    private static SocialEventResponeBeen selectedEvent;
    /**
     * A single static LiveData, so observers on any screen see values set from another screen.
     */
    private static final MutableLiveData<HashMap<String, String>> selectedUsers = new MutableLiveData<>();
    /**
     * Each instance builds its own repository from the application context.
     */
    private final SocialEventRepository repository = new SocialEventRepository(CalendarApplication.getContext());

    public void createEvent(SocialEventRepository.CreateEventCallback callback, SocialEventsPayload payload) {
        repository.createEvent(callback, payload);
    }

    public void updateEvent(String id, SocialEventRepository.UpdateEventCallback callback, SocialEventsPayload payload) {
        repository.updateEvent(id, callback, payload);
    }

    public SocialEventResponeBeen getSelectedEvent() {
        return selectedEvent;
    }

    public void setSelectedEvent(SocialEventResponeBeen event) {
        selectedEvent = event;
    }

    /** User id to name. */
    public MutableLiveData<HashMap<String, String>> getSelectedUsers() {
        return selectedUsers;
    }
}
