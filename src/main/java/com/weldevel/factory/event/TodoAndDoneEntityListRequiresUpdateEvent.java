/*
 * Immutable event holding one search text. Unlike EntityListRequiresUpdateEvent, it has no
 * constructor without a search string.
 */
package com.weldevel.factory.event;

/**
 * Event carrying the search text typed into the todo or done screen's search box; the todo and
 * done lists keep it as their filter and rebuild.
 */
public class TodoAndDoneEntityListRequiresUpdateEvent {

    private String searchString;

    public TodoAndDoneEntityListRequiresUpdateEvent(String searchString) {
        this.searchString = searchString;
    }

    public String getSearchString() {
        return searchString;
    }
}
