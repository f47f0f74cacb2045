/*
 * Holds a static enabled flag and a debug method d that takes a tag and a message.
 */
package com.weldevel.core.helper;

public class LogHelper {
    public static boolean enabled = true;

    public static void d(String TAG, String value) {
    }

}
