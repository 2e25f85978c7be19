package com.dana.socialevent.beens;

/** The server's answer to a change of the user's attending status. */
public class ResponseEventAttendingStatus {
}
