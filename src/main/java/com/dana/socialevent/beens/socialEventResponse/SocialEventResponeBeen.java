/*
 * A social event as the server returns it, for reading only. The dates, times, image and
 * attachments are public fields; the rest are private with getters only. toString gives a short
 * log form.
 */
package com.dana.socialevent.beens.socialEventResponse;

import com.dana.socialevent.beens.Attachment;
import com.dana.socialevent.beens.Location;
import com.dana.socialevent.beens.SocialCategory;

import java.util.List;

/** A social event as the server answers it (its category filled in). */
public class SocialEventResponeBeen {
    public String _id;
    public String imageURL;
    /** ISO instants, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public String startDate;
    public String endDate;
    public String startTime;
    public String endTime;
    public List<Attachment> attachments;
    private String title;
    private String description;
    /**
     * Despite its name, this field holds the whole SocialCategory object, id and name, not an id
     * string.
     */
    private SocialCategory categoryId;
    private Location location;
    private String address;
    private String address2;
    /**
     * These are primitives, so an answer without userLimit, isPrivate or isRecurring reads as 0 or
     * false, the same as a real 0 or false.
     */
    private int userLimit;
    private boolean isPrivate;
    private boolean isRecurring;
    private String recurringTime;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public SocialCategory getCategoryId() {
        return categoryId;
    }

    public Location getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public String getRecurringTime() {
        return recurringTime;
    }

    @Override
    public String toString() {
        // Only the id, title, both dates and the location appear; the location is printed through
        // Location.toString.
        return "SocialEventResponeBeen{_id=" + _id + ", title=" + title + ", startDate=" + startDate
                + ", endDate=" + endDate + ", location=" + location + "}";
    }
}
