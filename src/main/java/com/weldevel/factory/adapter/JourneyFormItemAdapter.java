/*
 * Shows a list of JourneyFormItem entries as card rows in a RecyclerView, inflated from
 * row_journey_form_item. For each position, onBindViewHolder calls ViewHolder.setItem, which
 * builds a header from the trip route or work type. It also shows a "start -> stop" clock range
 * and the start date, fills seat, mileage and station pole fields, and tints the card by timeslot.
 * A row tap goes back to the adapter's GenericEntityActionListener as ACTION_SWITCH_OPEN_CLOSE;
 * the holder reaches that listener through the enclosing adapter instance.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeslotTypeHelper;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class JourneyFormItemAdapter extends RecyclerView.Adapter<JourneyFormItemAdapter.ViewHolder> {
    public static String TAG = "JourneyFormItemAdapter";

    /**
     * Non-static so onClick can use the adapter's entityActionListener. journeyFormItem is null
     * until setItem runs, and the click handlers check for that.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public View colorableView;
        public Button deleteTagBtn;
        public Context context;
        public CardView cardView;

        public JourneyFormItem journeyFormItem;

        public TextView textFirstline;
        public TextView textPreSoldSeats;
        public TextView textPlannedMileage;
        public TextView textStationPoleNumber;
        public TextView textClock;
        public TextView textItemTime;

        LinearLayout layoutAdditional;
        LinearLayout layoutFromTo;

        /**
         * No per-view listener is set here; the whole row handles both click and long press. The
         * additional and from/to layouts are kept so setItem can hide them.
         */
        public ViewHolder(View view) {
            super(view);

            this.cardView = view.findViewById(R.id.card_view);
            this.textFirstline = view.findViewById(R.id.text_firstline);
            this.textClock = view.findViewById(R.id.text_clock);
            this.textItemTime = view.findViewById(R.id.text_item_time);
            this.textPreSoldSeats = view.findViewById(R.id.pre_sold_seats_edit);
            this.textPlannedMileage = view.findViewById(R.id.planned_mileage_edit);
            this.textStationPoleNumber = view.findViewById(R.id.station_pole_number_edit);

            this.layoutAdditional = view.findViewById(R.id.layout_additional);
            this.layoutFromTo = view.findViewById(R.id.layout_from_to);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            this.context = view.getContext();
        }

        public void setItem(JourneyFormItem item) {
            this.journeyFormItem = item;

            String textFirstlineStr;

            // The header prefers the trip route, then the work type, then "-". A route with number
            // "12" and name "Center" gives "12 Center". Without a route number, only the name is
            // shown.
            if (this.journeyFormItem.realmGet$trip_route() != null) {
                textFirstlineStr = "";
                if (this.journeyFormItem.realmGet$trip_route().realmGet$route_number() != null) {
                    textFirstlineStr += this.journeyFormItem.realmGet$trip_route().realmGet$route_number();
                    textFirstlineStr += " ";
                }

                textFirstlineStr += this.journeyFormItem.realmGet$trip_route().realmGet$name();
            } else if (this.journeyFormItem.realmGet$worktype() != null) {
                textFirstlineStr = this.journeyFormItem.realmGet$worktype().realmGet$name();
            } else {
                textFirstlineStr = "-";
            }

            this.textFirstline.setText(textFirstlineStr);

            // time management
            Calendar tmpCalendar = Calendar.getInstance(Locale.ENGLISH);

            // Timestamps are in seconds. The (long) cast comes before the multiply, so the
            // millisecond value is computed in long range.
            tmpCalendar.setTimeInMillis((long)this.journeyFormItem.realmGet$start_timestamp() * 1000);
            String dateStrSrc = DateFormat.format("HH:mm", tmpCalendar).toString();

            // A second calendar holds the stop time, leaving tmpCalendar at the start time. The
            // two times join as, for example, "08:15 -> 09:40".
            Calendar tmpCalendar2 = Calendar.getInstance(Locale.ENGLISH);

            tmpCalendar2.setTimeInMillis((long)this.journeyFormItem.realmGet$stop_timestamp() * 1000);
            String dateStrDst = DateFormat.format("HH:mm", tmpCalendar2).toString();

            this.textClock.setText(dateStrSrc + " -> " + dateStrDst);

            // The date line uses the start timestamp only, so an item that ends after midnight
            // still shows its start day.
            tmpCalendar.setTimeInMillis((long)this.journeyFormItem.realmGet$start_timestamp() * 1000);
            String dateStr = DateFormat.format("EEE. dd.MM.yyyy", tmpCalendar).toString();
            this.textItemTime.setText(dateStr);

            // additional

            this.textPreSoldSeats.setText("-");
            this.textPlannedMileage.setText("-");
            this.textStationPoleNumber.setText("-");

            // The three extra fields were reset to "-" just above because holders are recycled.
            // Each is then overwritten only when it carries a value: pre-sold seats above zero,
            // planned mileage above zero, or a real pole number.
            if (this.journeyFormItem.realmGet$pre_sold_seats() > 0) {
                this.textPreSoldSeats.setText(String.valueOf(this.journeyFormItem.realmGet$pre_sold_seats()));
            }

            // The null check has to come first. Comparing a null planned_mileage with 0 would
            // unbox it and throw a NullPointerException.
            if (this.journeyFormItem.realmGet$planned_mileage() != null && this.journeyFormItem.realmGet$planned_mileage() > 0) {
                this.textPlannedMileage.setText(String.valueOf(this.journeyFormItem.realmGet$planned_mileage()));
            }

            // A station pole number of "0" or "" counts as absent, the same as null.
            if (this.journeyFormItem.realmGet$station_pole_number() != null && !this.journeyFormItem.realmGet$station_pole_number().equals("0") && !this.journeyFormItem.realmGet$station_pole_number().equals("")) {
                this.textStationPoleNumber.setText(this.journeyFormItem.realmGet$station_pole_number());
            }

            // styles
            int timeslotType = TimeslotTypeHelper.getTimeslotType(this.journeyFormItem.realmGet$start_timestamp(), this.journeyFormItem.realmGet$stop_timestamp());

            // The tint follows the start and stop timestamps. Anything not PAST or CURRENT gets
            // the future color.
            if (timeslotType == Constants.TIMESLOT_TYPE_PAST) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPast));
            } else if (timeslotType == Constants.TIMESLOT_TYPE_CURRENT) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCurrent));
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorFuture));
            }

            // Both extra layouts are hidden on every bind, whatever the item holds.
            layoutAdditional.setVisibility(View.GONE);
            layoutFromTo.setVisibility(View.GONE);
        }

        public void handleBackground() {

        }

        @Override
        public void onClick(View view) {
            if (journeyFormItem != null) {
                // A row tap asks the listener to switch this item between open and closed.
                entityActionListener.fireAction(journeyFormItem, Constants.ACTION_SWITCH_OPEN_CLOSE);
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (journeyFormItem != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // true consumes the long press, so the tap action above does not also fire; the long
            // press only logs.
            return true;
        }
    }

    /**
     * Kept by reference; item count and binding read it directly.
     */
    private List<JourneyFormItem> dataset;
    private GenericEntityActionListener entityActionListener;

    public JourneyFormItemAdapter(List<JourneyFormItem> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public JourneyFormItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_journey_form_item, parent, false);
        return new JourneyFormItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JourneyFormItemAdapter.ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
