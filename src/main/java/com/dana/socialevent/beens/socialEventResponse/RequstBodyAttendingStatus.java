/*
 * Request body for a change of attending status: status, user id and event id as strings. They are
 * written through setters, and nothing in the class reads them back.
 */
package com.dana.socialevent.beens.socialEventResponse;

/** Body of a change of the user's attending status for an event. */
public class RequstBodyAttendingStatus {

    private String status;
    private String usersId;
    private String eventId;

    public void setStatus(String status) { this.status = status; }
    public void setUsersId(String usersId) { this.usersId = usersId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
}
