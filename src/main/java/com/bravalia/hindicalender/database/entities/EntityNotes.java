/*
 * Exposes a title through its getter alone; its default is null.
 */
package com.bravalia.hindicalender.database.entities;

/** A user's notes entry of a day. */
public class EntityNotes {

    private String title;

    public String getTitle() { return title; }
}
