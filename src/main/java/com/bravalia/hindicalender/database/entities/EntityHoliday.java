/*
 * Only a getter exposes title, and this class itself offers no way to set it.
 */
package com.bravalia.hindicalender.database.entities;

/** A user's holiday entry of a day. */
public class EntityHoliday {

    private String title;

    public String getTitle() { return title; }
}
