/*
 * Plain dialog that pairs a date picker with a time picker. It keeps no selected value of its own,
 * so callers learn the chosen date and time only through the listeners they pass in.
 */
package com.weldevel.factory.dialog.datetime;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.weldevel.factory.R;

/**
 * One dialog with a date picker above a time picker. The pickers exist from construction on, so
 * the listeners can be set before the dialog is shown.
 */
public class DateTimeDialog extends Dialog {

    public static final String TAG = "DateTimeDialog";

    private DatePicker datePicker;
    private TimePicker timePicker;

    public DateTimeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_date_time);
        datePicker = findViewById(R.id.date_picker);
        timePicker = findViewById(R.id.time_picker);
    }

    /**
     * No initial time is set here, so the time picker starts at its own default, unlike the date,
     * which the caller gives.
     */
    public void setTimeListener(TimePicker.OnTimeChangedListener listener) {
        timePicker.setOnTimeChangedListener(listener);
    }

    /**
     * Shows the given date (month zero-based, as Calendar gives it) and reports each change.
     */
    public void setDateListener(int year, int month, int day, DatePicker.OnDateChangedListener listener) {
        datePicker.init(year, month, day, listener);
    }
}
