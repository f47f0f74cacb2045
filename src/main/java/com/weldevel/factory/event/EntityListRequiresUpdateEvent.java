/*
 * Event object posted to list fragments. It carries nothing but an optional search text.
 */
package com.weldevel.factory.event;

/**
 * Asks every started list fragment to rebuild its list. The search string is the text of the
 * list's search view; null leaves the fragment's current search as it is.
 */
public class EntityListRequiresUpdateEvent {

    /**
     * Stays null when the no-argument constructor is used.
     */
    private String searchString;

    public EntityListRequiresUpdateEvent() {

    }

    public EntityListRequiresUpdateEvent(String searchString) {
        this.searchString = searchString;
    }

    public String getSearchString() {
        return searchString;
    }
}
