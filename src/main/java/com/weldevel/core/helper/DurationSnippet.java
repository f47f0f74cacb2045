/*
 * Formats the elapsed seconds between two timestamps, minus paused seconds, as a zero-padded
 * HH:MM:SS string.
 */
package com.weldevel.core.helper;

public class DurationSnippet {

    public static String getHourMinuteSecondString(int startTimestamp, int stopTimestamp) {
        return getHourMinuteSecondString(startTimestamp, stopTimestamp, 0);
    }

    public static String getHourMinuteSecondString(int startTimestamp, int stopTimestamp, int totalPauses) {
        // For example, a start of 100, a stop of 3861 and no pauses give 3761 seconds, which is 1
        // hour, 2 minutes and 41 seconds, shown as "01:02:41".
        int duration = stopTimestamp - startTimestamp - totalPauses;
        // A negative result, from reversed timestamps or oversized pauses, becomes "00:00:00".
        if (duration < 0) duration = 0;

        int hours = 0;
        if (duration > 3599) {
            hours = duration / 3600;
            duration %=  3600;
        }

        int minutes = 0;
        if (duration > 59) {
            minutes = duration / 60;
            duration %= 60;
        }

        int seconds = duration;

        StringBuffer finalString = new StringBuffer();

        // Only values under 10 get padding, so 100 hours prints as "100".
        if (hours < 10) finalString.append("0");
        finalString.append(hours).append(":");
        if (minutes < 10) finalString.append("0");
        finalString.append(minutes).append(":");
        if (seconds < 10) finalString.append("0");
        finalString.append(seconds);

        return finalString.toString();

    }


}
