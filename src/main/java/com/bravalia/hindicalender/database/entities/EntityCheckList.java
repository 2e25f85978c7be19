/*
 * Exposes only the title; with no setter or constructor argument, the field starts null.
 */
package com.bravalia.hindicalender.database.entities;

/** A user's checklist entry of a day. */
public class EntityCheckList {

    private String title;

    public String getTitle() { return title; }
}
