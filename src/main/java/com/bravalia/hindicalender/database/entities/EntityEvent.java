/*
 * Only getters expose the title, the all-day flag and the start and end times; with no setter or
 * constructor arguments, the fields start as null and false.
 */
package com.bravalia.hindicalender.database.entities;

import java.util.Date;

/** A user's event of a day. */
public class EntityEvent {

    private String title;
    private boolean isAllDay;
    private Date fromTimeDB;
    private Date toTimeDB;

    public String getTitle() { return title; }
    public boolean isAllDay() { return isAllDay; }
    public Date getFromTimeDB() { return fromTimeDB; }
    public Date getToTimeDB() { return toTimeDB; }
}
