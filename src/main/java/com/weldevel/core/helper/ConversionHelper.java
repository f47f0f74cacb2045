/*
 * Static helpers that convert Unix seconds to a day-start Date, parse numeric strings with zero as
 * the fallback, and render zero or null numbers as empty text.
 */
package com.weldevel.core.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConversionHelper {
    /**
     * getStartOfDayDate reuses this one shared Calendar, so each call overwrites the state left by
     * the previous one.
     */
    public final static Calendar cal = Calendar.getInstance(Locale.ENGLISH);

    public static Date getStartOfDayDate(int unixTime) {
        Calendar calendar = ConversionHelper.cal;
        // Multiplying by 1000L widens to long before multiplying, so large second counts do not
        // overflow int; because the input is whole seconds, milliseconds are already zero.
        calendar.setTimeInMillis(unixTime * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    public static int stringToInteger(String input) {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException ne) {
            // Any unparsable text, including null or "", gives 0.
            return 0;
        }
    }

    public static double stringToDouble(String input) {
        String convert;
        try {
            // An empty string becomes "0", so "" parses to 0.0.
            convert = (input.length() > 0) ? input : "0";
            return Double.parseDouble(convert);
        } catch (NumberFormatException ne) {
            return 0.00;
        }
    }

    public static String zeroAndNullToEmpty(Integer input) {
        if (input == null) return "";
        // A value of 0 gives "", while 5 gives "5".
        return (input == 0) ? "" : String.valueOf(input);
    }

    public static String zeroAndNullToEmpty(Double input) {
        if (input == null) return "";
        return (input == 0) ? "" : String.valueOf(input);
    }
}
