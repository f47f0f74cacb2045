/*
 * Stand-in for com.github.badoualy.datepicker.MonthView of the date timeline library
 * (com.github.badoualy:datepicker), which no registry here serves. Written from the app's callers:
 * they use only the nested DateLabelAdapter. Here the view is the timeline's heading that names
 * the month and year of the selected day.
 */
package com.github.badoualy.datepicker;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;

public class MonthView extends TextView {

    /**
     * Gives the text shown under a day of the timeline; null shows no label. index is the day's
     * position in the timeline.
     */
    public interface DateLabelAdapter {
        CharSequence getLabel(Calendar calendar, int index);
    }

    public MonthView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Shows the month and year of the given day, e.g. "March 2024". The text is set only when it
     * changed, because the timeline calls this before every redraw of its day row.
     */
    void setMonth(Calendar calendar) {
        CharSequence month = DateFormat.format("MMMM yyyy", calendar);
        if (!TextUtils.equals(month, getText())) {
            setText(month);
        }
    }
}
