/*
 * Shows a time picker dialog that opens on the current hour and minute. It uses a 24-hour or
 * 12-hour display according to the device setting. A caller may supply its own time-set listener
 * before the dialog is created. Otherwise the fragment listens itself, and its onTimeSet ignores
 * the result.
 */
package com.weldevel.factory.dialog.datetime;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    private TimePickerDialog.OnTimeSetListener onTimeSetListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, for example 15 at 3 PM, and TimePickerDialog takes it in
        // that form whichever display format is used.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Set only when no listener was supplied; a listener set after creation does not reach the
        // dialog already built.
        if (onTimeSetListener == null) onTimeSetListener = this;

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), onTimeSetListener, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }

    public TimePickerDialog.OnTimeSetListener getOnTimeSetListener() {
        return onTimeSetListener;
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        this.onTimeSetListener = onTimeSetListener;
    }
}
