package com.weldevel.core.helper;

public class TimeslotTypeHelper {

    /**
     * Returns -1 for past slots, 0 when start <= now <= stop, and 1 for future slots.
     */
    public static int getTimeslotType(int start_timestamp, int stop_timestamp) {
        int type = 0; // Current
        int now = TimeUtils.getCurrentTimestamp();

        if (stop_timestamp < now) { // Before: -1, current 0, after 1
            type = -1;
        } else if ((stop_timestamp >= now) && (start_timestamp <= now)) {
            type = 0;
        } else {
            type = 1;
        }

        return type;
    }

}
