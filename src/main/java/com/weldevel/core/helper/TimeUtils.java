/*
 * Gives the current time in the two units the app mixes, whole unix seconds and milliseconds, both
 * read from the same System.currentTimeMillis clock.
 */
package com.weldevel.core.helper;

/**
 * Current time as the app stores it: timestamps in the database and on the server are unix
 * seconds held in an int; Calendar and Date want milliseconds.
 */
public class TimeUtils {

    /**
     * Now in unix seconds.
     */
    public static int getCurrentTimestamp() {
        // Integer division drops the sub-second part, e.g. 1700000000999 ms gives 1700000000 s,
        // before the result is cast to int.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * Now in milliseconds, for Calendar.setTimeInMillis and comparisons with Date.getTime().
     */
    public static long getCurrentTimestampLong() {
        return System.currentTimeMillis();
    }
}
