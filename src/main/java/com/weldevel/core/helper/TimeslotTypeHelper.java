/*
 * Classifies an interval given as two second-based timestamps against the current time: past if it
 * ended before now, current if now falls inside it (ends included), otherwise future.
 */
package com.weldevel.core.helper;

import com.weldevel.factory.config.Constants;

public class TimeslotTypeHelper {

    public static int getTimeslotType(int start_timestamp, int stop_timestamp) {
        int type = Constants.TIMESLOT_TYPE_CURRENT; // Current
        int now = TimeUtils.getCurrentTimestamp();

        if (stop_timestamp < now) { // Before: -1, current 0, after 1
            type = Constants.TIMESLOT_TYPE_PAST;
        } else if ((stop_timestamp >= now) && (start_timestamp <= now)) {
            type = Constants.TIMESLOT_TYPE_CURRENT;
        } else {
            type = Constants.TIMESLOT_TYPE_FUTURE;
        }

        return type;
    }

}
