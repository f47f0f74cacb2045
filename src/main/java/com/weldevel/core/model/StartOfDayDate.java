/*
 * Contract for entries grouped by day and ordered by an integer sort timestamp.
 */
package com.weldevel.core.model;

import java.util.Date;

/**
 * A dated todo entry: the day it belongs to (at midnight) and the timestamp it is sorted by.
 */
public interface StartOfDayDate {

    Date getStartOfDayDate();

    int getTimestampForSorting();
}
