/*
 * Lists fuel fillings, one row per record, showing fuel name, facility, amount in litres and the
 * time of filling. onBindViewHolder passes the record at each position to setItem. A missing fuel
 * or facility shows "-". Taps and long presses on a row only log while a record is bound.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.factory.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FuelFillingAdapter extends RecyclerView.Adapter<FuelFillingAdapter.ViewHolder> {

    public static String TAG = "ListableEntityAdapter";

    private List<FuelFilling> dataset;

    public FuelFillingAdapter(List<FuelFilling> set) {
        dataset = set;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_fuel_filling, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener
    {
        public TextView fuelNameTextView;
        public TextView amountTextView;
        public TextView fillingTimeTextView;
        public TextView facilityTextView;

        public View colorableView;
        public Context context;
        public FuelFilling fuelFilling;

        public ViewHolder(View view) {
            super(view);

            fuelNameTextView = view.findViewById(R.id.fuel_name);
            amountTextView = view.findViewById(R.id.amount);
            facilityTextView = view.findViewById(R.id.facility);
            fillingTimeTextView = view.findViewById(R.id.filling_time);

            // The whole row receives taps and long presses; both handlers first check that a
            // record is bound.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            context = view.getContext();
        }

        public void setItem(FuelFilling item) {
            fuelFilling = item;

            if (fuelFilling.realmGet$fuel() != null) {
                fuelNameTextView.setText(fuelFilling.realmGet$fuel().realmGet$name());
            } else {
                fuelNameTextView.setText("-");
            }

            if (fuelFilling.realmGet$facility() != null) {
                facilityTextView.setText(fuelFilling.realmGet$facility().realmGet$name());
            } else {
                facilityTextView.setText("-");
            }

            // The amount and "L" are joined with no space, so 40 shows as 40L.
            amountTextView.setText(fuelFilling.realmGet$amount() + "L");

            // Timestamps are stored in seconds
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Seconds become milliseconds, so a stored 60 becomes 60000 ms; the long factor keeps
            // large values from overflowing.
            calendar.setTimeInMillis(fuelFilling.realmGet$filling_time_timestamp() * 1000L);
            // Formatted in the device's default time zone as day, month, year, hours and minutes.
            String date = DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            fillingTimeTextView.setText(date);
        }

        @Override
        public void onClick(final View v) {
            if (fuelFilling != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (fuelFilling != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        public void handleBackground() {
        }


    }


}
