/*
 * A banner of the home slider: nested images, title, description, link and a sharable flag that is
 * false unless set, all as public fields.
 */
package com.hindicalendar.banner_lib.model;

/** A banner of the home slider: up to three images, and where a tap leads (link). */
public class BannerData {

    public BannerImages image;
    public String title;
    public String description;
    public String link;
    public boolean issharable;
}
