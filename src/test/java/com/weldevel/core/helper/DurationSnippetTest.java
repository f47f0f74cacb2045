/*
 * Checks elapsed time printed as zero-padded HH:MM:SS of end minus start, less pause seconds.
 */
package com.weldevel.core.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The elapsed-time clocks of running and finished work print through DurationSnippet. */
public class DurationSnippetTest {

    @Test
    public void printsHoursMinutesSecondsLessPauses() {
        assertEquals("01:02:05", DurationSnippet.getHourMinuteSecondString(0, 3725));
        // 3700 − 100 − 1 = 3599 s, one second short of an hour.
        assertEquals("00:59:59", DurationSnippet.getHourMinuteSecondString(100, 3700, 1));
        // 10 − 60 is negative, yet it prints as zero.
        assertEquals("00:00:00", DurationSnippet.getHourMinuteSecondString(0, 10, 60));
    }
}
