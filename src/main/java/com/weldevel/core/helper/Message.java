/*
 * Shows short toasts pinned to the top centre of the screen.
 */
package com.weldevel.core.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class Message {

    public static void genericMessage(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // The zero offsets keep the toast flush with the top edge, centred horizontally.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Both failure and success show the same plain toast.
     */
    public static void failure(Context context, String message) {
        genericMessage(context, message);
    }

    public static void success(Context context, String message) {
        genericMessage(context, message);
    }
}
