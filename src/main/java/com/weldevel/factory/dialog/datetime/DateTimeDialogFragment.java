/*
 * Creates a DateTimeDialog for the hosting activity, seeded with today's year, month and day. It
 * registers this fragment as both the time-change and the date-change listener. Both callbacks are
 * empty, so picker changes are received but not acted on here.
 */
package com.weldevel.factory.dialog.datetime;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DateTimeDialogFragment extends DialogFragment
        implements TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // Month is zero-based, as Calendar returns it and DatePicker expects it.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        DateTimeDialog dateTimeDialog = new DateTimeDialog(getActivity());
        dateTimeDialog.setTimeListener(this);
        dateTimeDialog.setDateListener(year, month, day, this);

        // Return the combined date and time dialog
        return dateTimeDialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {

    }
}
