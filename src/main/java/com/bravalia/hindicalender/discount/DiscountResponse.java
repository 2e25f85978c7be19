/*
 * Maps the home/discount answer that HomeViewModel.loadDiscount fetches; the dates stay strings
 * for callers to parse, and active reads false whenever the flag was never set.
 */
package com.bravalia.hindicalender.discount;

import java.util.List;

/** The festive discount offer: shown while active, with its dates (UTC, ISO) and picture. */
public class DiscountResponse {

    private boolean active;
    private String title;
    private String description;
    private String startDate;
    private String endDate;
    private List<File> file;

    public boolean getActive() { return active; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public List<File> getFile() { return file; }
}
