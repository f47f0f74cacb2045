/*
 * Shows a list of JourneyForm records as card rows in a RecyclerView. onCreateViewHolder inflates
 * row_journey_form, and onBindViewHolder passes the record at each position to ViewHolder.setItem.
 * setItem fills in the sheet number, the facility's reg_number, start and stop times, the odometer
 * readings and their difference, and tints the card by timeslot. Row taps and taps on the stop
 * odometer field go to the GenericEntityActionListener given to the constructor. The inner holder
 * reads that listener straight from the enclosing adapter.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeslotTypeHelper;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class JourneyFormAdapter extends RecyclerView.Adapter<JourneyFormAdapter.ViewHolder> {
    public static String TAG = "JourneyFormAdapter";

    /**
     * Non-static inner class, so its click handlers can reach the adapter's entityActionListener.
     * journeyForm holds the record last bound and stays null until setItem first runs, which is
     * why every click handler checks it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public View colorableView;
        public Button deleteTagBtn;
        public JourneyForm journeyForm;
        public Context context;
        public CardView cardView;

        public TextView textSheetNumber;
        public TextView textPlannedMileage;
        public TextView textFacility;
        public TextView textStartTime;
        public TextView textStopTime;
        public TextView textItemTime;
        public TextView textStartOdometer;
        public TextView textStopOdometer;
        public TextView textOdometerDiff;
        public TextView textFirstline;
        public TextView textClock;

        /**
         * Views are looked up once per holder. RecyclerView reuses the holder for other positions,
         * so only setItem changes from one record to the next.
         */
        public ViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            textSheetNumber = view.findViewById(R.id.sheet_number_edit);
            textPlannedMileage = view.findViewById(R.id.planned_mileage_edit);
            textFacility = view.findViewById(R.id.facility_edit);
            textStartTime = view.findViewById(R.id.start_time_edit);
            textStopTime = view.findViewById(R.id.stop_time_edit);
            textItemTime = view.findViewById(R.id.text_item_time);
            textStartOdometer = view.findViewById(R.id.start_odometer_edit);
            textStopOdometer = view.findViewById(R.id.stop_odometer_edit);
            textOdometerDiff = view.findViewById(R.id.odometer_diff_edit);
            textFirstline = view.findViewById(R.id.text_firstline);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // A tap on the stop odometer value asks the listener to set the end odometer for this
            // row's record, instead of opening the details view.
            this.textStopOdometer.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (journeyForm != null) {
                        entityActionListener.fireAction(journeyForm, Constants.ACTION_SET_END_ODOMETER);
                    }
                }
            });

            // Kept for resolving the card colors in setItem.
            this.context = view.getContext();
        }

        public void setItem(JourneyForm item) {
            this.journeyForm = item;

            // The start and stop timestamps decide the card tint. Any timeslot type other than
            // PAST or CURRENT gets the future color.
            int timeslotType = TimeslotTypeHelper.getTimeslotType(this.journeyForm.realmGet$start_timestamp(), this.journeyForm.realmGet$stop_timestamp());

            if (timeslotType == Constants.TIMESLOT_TYPE_PAST) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPast));
            } else if (timeslotType == Constants.TIMESLOT_TYPE_CURRENT) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCurrent));
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorFuture));
            }

            Calendar tmpCalendar = Calendar.getInstance(Locale.ENGLISH);

            // Timestamps are stored in seconds. The (long) cast applies before the multiply, so
            // the millisecond product is computed in long range. For example, 1,700,000,000
            // seconds times 1000 would not fit in an int.
            tmpCalendar.setTimeInMillis((long)this.journeyForm.realmGet$start_timestamp() * 1000);
            String dateString = DateFormat.format("HH:mm", tmpCalendar).toString();
            this.textStartTime.setText(dateString);

            // The date line comes from the start timestamp only. The calendar still holds that
            // value because the stop time is set into it afterwards.
            dateString = DateFormat.format("EEE. dd.MM.yyyy", tmpCalendar).toString();
            this.textItemTime.setText(dateString);

            tmpCalendar.setTimeInMillis((long)this.journeyForm.realmGet$stop_timestamp() * 1000);
            dateString = DateFormat.format("HH:mm", tmpCalendar).toString();
            this.textStopTime.setText(dateString);

            this.textSheetNumber.setText(this.journeyForm.realmGet$sheet_number());
            this.textPlannedMileage.setText("100.2 km");

            // A missing facility, start odometer or stop odometer each shows "-", so a recycled
            // row never keeps text from a previous record.
            if (this.journeyForm.realmGet$facility() != null) {
                this.textFacility.setText(this.journeyForm.realmGet$facility().realmGet$reg_number());
            } else {
                this.textFacility.setText("-");
            }

            if (this.journeyForm.realmGet$start_odometer() != null) {
                this.textStartOdometer.setText(String.valueOf(this.journeyForm.realmGet$start_odometer()));
            } else {
                this.textStartOdometer.setText("-");
            }

            if (this.journeyForm.realmGet$stop_odometer() != null) {
                this.textStopOdometer.setText(String.valueOf(this.journeyForm.realmGet$stop_odometer()));
            } else {
                this.textStopOdometer.setText("-");
            }

            // The difference is computed only when both readings exist, and it is shown only when
            // positive. Start 1200 and stop 1250 give "50.0", because diff is a double. Equal
            // readings, a stop below the start, or a missing reading all show "-".
            double diff = 0;
            if (this.journeyForm.realmGet$start_odometer() != null && this.journeyForm.realmGet$stop_odometer() != null) {
                diff = this.journeyForm.realmGet$stop_odometer() - this.journeyForm.realmGet$start_odometer();
            }

            if (diff > 0) {
                this.textOdometerDiff.setText(String.valueOf(diff));
            } else {
                this.textOdometerDiff.setText("-");
            }

            // The header repeats the sheet number after a space and a hash, so sheet "17" gives "
            // #17".
            this.textFirstline.setText(" #" + this.journeyForm.realmGet$sheet_number());
        }

        public void handleBackground() {

        }

        @Override
        public void onClick(View view) {
            if (journeyForm != null) {
                // A row tap asks the listener to open the details view for this record. Nothing
                // fires before the first bind.
                entityActionListener.fireAction(journeyForm, Constants.ACTION_OPEN_DETAILS_VIEW);
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (journeyForm != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // Returning true marks the long press as consumed, so no ordinary click follows it.
            // Here it only logs.
            return true;
        }
    }

    /**
     * Kept by reference and read on every bind and count, so the list the caller passed is the one
     * the rows reflect.
     */
    private List<JourneyForm> dataset;
    private GenericEntityActionListener entityActionListener;

    public JourneyFormAdapter(List<JourneyForm> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public JourneyFormAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_journey_form, parent, false);
        return new JourneyFormAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JourneyFormAdapter.ViewHolder holder, int position) {
        // Binding delegates to setItem, which overwrites every field it shows so recycled holders
        // carry nothing over.
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
