/*
 * Shows fault records as cards with the fault time, both descriptions, facility and worker, and
 * tints each card by whether the fault is resolved. onBindViewHolder passes the record at a
 * position to setItem. setItem formats the seconds-based fault timestamp and fills each text view,
 * putting "-" or an empty string in place of missing values so nothing stays from a reused row.
 * The holder's click and long-click methods only log when a record is bound.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Faultitem;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FaultitemAdapter extends RecyclerView.Adapter<FaultitemAdapter.ViewHolder> {

    public static String TAG = "ListableEntityAdapter";

    /**
     * Kept by reference, so the owner must notify the adapter after changing this list.
     */
    private List<Faultitem> dataset;

    private GenericEntityActionListener entityActionListener;

    public FaultitemAdapter(List<Faultitem> set, GenericEntityActionListener entityActionListener) {
        dataset = set;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_faultitem, parent, false);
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
        public TextView actionsTextView;
        public TextView addedAtTextView;
        public TextView tagIdTextView;
        public TextView textWorker;
        public TextView textFirstline;
        public TextView textFaultDescription;
        public TextView textResolvedDescription;
        public TextView textFacility;
        public TextView textClock;
        public TextView textItemTime;

        public CardView cardView;

        public Button deleteTagBtn;
        public View colorableView;

        public Context context;
        public Faultitem faultitem;

        public ViewHolder(View view) {
            super(view);

            textFirstline = view.findViewById(R.id.text_firstline);
            textClock = view.findViewById(R.id.text_clock);
            textItemTime = view.findViewById(R.id.text_item_time);

            cardView = view.findViewById(R.id.card_view);


            textFaultDescription = view.findViewById(R.id.fault_description_edit);
            textFacility = view.findViewById(R.id.facility_edit);
            textWorker = view.findViewById(R.id.worker_edit);
            textResolvedDescription = view.findViewById(R.id.resolved_description_edit);

            context = view.getContext();
        }

        public void setItem(Faultitem item) {
            faultitem = item;

            // Timestamps are stored in seconds
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Seconds become milliseconds: a stored 90 gives 90000 ms. The 1000L factor makes the
            // product long, so large stored values do not overflow int arithmetic.
            calendar.setTimeInMillis(faultitem.realmGet$fault_timestamp() * 1000L);
            // The calendar uses the device's default time zone, so one stored value can read as
            // different clock times in different zones; the pattern uses only digits, so the
            // English locale does not change the text.
            String date = DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();


            textItemTime.setText(date);
            // A null and an empty description both show "-", so the field is never left blank.
            if (faultitem.realmGet$fault_description() != null && !faultitem.realmGet$fault_description().equals("")) {
                textFaultDescription.setText(faultitem.realmGet$fault_description());
            } else {
                textFaultDescription.setText("-");
            }

            // Unresolved faults are highlighted
            if (faultitem.realmGet$resolved_at_timestamp() > 0) {
                cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#fee3e2"));
            }


            // When there is no facility or worker, these views are emptied, so a reused row does
            // not keep the previous fault's.
            if (faultitem.realmGet$facility() != null) {
                textFacility.setText(faultitem.realmGet$facility().getDisplayName());
            } else {
                textFacility.setText("");
            }
            if (faultitem.realmGet$worker() != null) {
                textWorker.setText(faultitem.realmGet$worker().getFullname());
            } else {
                textWorker.setText("");
            }

            // Follows the same rule as the fault description: null or empty shows "-".
            if (faultitem.realmGet$resolved_description() != null && !faultitem.realmGet$resolved_description().equals("")) {
                textResolvedDescription.setText(faultitem.realmGet$resolved_description());
            } else {
                textResolvedDescription.setText("-");
            }

        }

        @Override
        public void onClick(final View v) {
            if (faultitem != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (faultitem != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        public void handleBackground() {
        }


    }


}
