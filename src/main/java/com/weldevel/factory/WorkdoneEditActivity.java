/*
 * Edits the start and stop of one work, found by the intent's uuid and stored as Unix seconds.
 * Each of the four buttons opens a date or time picker. The picked parts are merged into a
 * Calendar built from the current timestamp. save then writes the new value in a Realm
 * transaction, sends a mutation built from a before-and-after JsonDiff with the work's worker, and
 * refreshes the buttons.
 */
package com.weldevel.factory;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.databinding.ActivityWorkdoneEditBinding;
import com.weldevel.factory.dialog.datetime.DatePickerFragment;
import com.weldevel.factory.dialog.datetime.TimePickerFragment;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.WorkdoneManager;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Start and stop time of a work, by extra "uuid"; used for instant (manual) entries. Each date or
 * time picked is saved to the work at once and sent to the server.
 */
public class WorkdoneEditActivity extends WeldevelAuthRequiredActivity {

    public static final String TAG = "WorkdoneEditActivity";

    protected ActivityWorkdoneEditBinding binding;
    protected Workdone editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkdoneEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // editable is used without a check below, so the uuid must name an existing work.
        editable = WorkdoneManager.getInstance().getWorkdoneByUuid(getIntent().getStringExtra("uuid"));

        binding.btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(true);
            }
        });
        binding.btnStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime(true);
            }
        });
        binding.btnStopDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(false);
            }
        });
        binding.btnStopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime(false);
            }
        });

        showValues();
    }

    /**
     * The buttons show the stored start and stop as date and time.
     */
    protected void showValues() {
        binding.dialogHeader.setText(editable.realmGet$worker().getFullname());
        // Both formats use the default time zone, the same one getCalendar uses, so the values
        // shown match the values edited.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // The timestamps are seconds, and multiplying by the long 1000L keeps the product from
        // overflowing int. For example, 1700000000 times an int 1000 would wrap around.
        Date start = new Date(editable.realmGet$start_timestamp() * 1000L);
        Date stop = new Date(editable.realmGet$stop_timestamp() * 1000L);
        binding.btnStartDate.setText(dateFormat.format(start));
        binding.btnStartTime.setText(timeFormat.format(start));
        binding.btnStopDate.setText(dateFormat.format(stop));
        binding.btnStopTime.setText(timeFormat.format(stop));
    }

    /**
     * The picked day replaces the day of the start (or stop); its time of day stays.
     */
    protected void pickDate(final boolean isStart) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar calendar = getCalendar(isStart);
                // Only year, month and day change, so the hour, minute and second of the existing
                // timestamp remain. The month is zero-based, as the picker delivers it.
                calendar.set(year, month, day);
                save(isStart, calendar);
            }
        });
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * The picked hour and minute replace those of the start (or stop); its day stays.
     */
    protected void pickTime(final boolean isStart) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = getCalendar(isStart);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed, so a picked 14:30 is stored as exactly 14:30:00.
                calendar.set(Calendar.SECOND, 0);
                save(isStart, calendar);
            }
        });
        timePickerFragment.show(getSupportFragmentManager(), "timePicker");
    }

    protected Calendar getCalendar(boolean isStart) {
        int timestamp = isStart ? editable.realmGet$start_timestamp() : editable.realmGet$stop_timestamp();
        Calendar calendar = Calendar.getInstance();
        // The same seconds-to-milliseconds conversion as in showValues, in the default time zone.
        calendar.setTimeInMillis(timestamp * 1000L);
        return calendar;
    }

    public void save(boolean isStart, Calendar calendar) {
        // The diff records the work as it was, so it must be created before the transaction
        // changes it.
        JsonDiff diff = new JsonDiff(editable, "Workdone");

        // Milliseconds back to seconds, truncating any remainder. An int holds up to 2147483647
        // seconds.
        int timestamp = (int) (calendar.getTimeInMillis() / 1000L);
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        if (isStart) {
            editable.realmSet$start_timestamp(timestamp);
        } else {
            editable.realmSet$stop_timestamp(timestamp);
        }
        realm.commitTransaction();

        // The diff takes the committed state only after the transaction, so the mutation carries
        // exactly the one changed timestamp.
        diff.setObjectAfter(editable);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, editable.realmGet$worker());
        LogHelper.d(TAG, "saved " + (isStart ? "start" : "stop") + "=" + timestamp);
        // Reads the stored values again, so the buttons show what was saved.
        showValues();
    }
}
