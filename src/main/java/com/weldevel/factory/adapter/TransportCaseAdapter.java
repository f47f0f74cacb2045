/*
 * Lists TransportCase records on row_transport and offers copying one. The ViewHolder constructor
 * labels and wires the copy button once. setItem fills time, points, material, amount and waybill
 * on every bind. The copy click reads the holder's transportCase when pressed, so it reports the
 * record bound last. Unlike SilageTransportAdapter, the material and waybill views stay visible.
 */
package com.weldevel.factory.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.model.TransportCase;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.databinding.RowTransportBinding;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Transport case rows on row_transport: time, from and to point, material, weight and cargo count,
 * waybill. The row's button asks the listener to copy the case (action 7); without a listener
 * it does nothing.
 */
public class TransportCaseAdapter extends RecyclerView.Adapter<TransportCaseAdapter.ViewHolder> {
    public static String TAG = "TransportCaseAdapter";

    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    private List<TransportCase> dataset;
    /**
     * May be null; only the copy click uses it, and that click checks it first.
     */
    private GenericEntityActionListener entityActionListener;

    public TransportCaseAdapter(List<TransportCase> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowTransportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RowTransportBinding binding;
        public TransportCase transportCase;

        public ViewHolder(RowTransportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.addSignatureButton.setText(R.string.transport_copy);
            binding.addSignatureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TransportFragment passes no listener.
                    if (entityActionListener != null) {
                        // transportCase is null until the first bind, so a press before binding
                        // passes null.
                        entityActionListener.fireAction(transportCase, Constants.ACTION_MAKE_COPY);
                    }
                }
            });
        }

        public void setItem(TransportCase item) {
            this.transportCase = item;

            // Timestamps are in seconds
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // The long literal makes the seconds-to-milliseconds conversion use long arithmetic.
            calendar.setTimeInMillis(transportCase.realmGet$transport_time_timestamp() * 1000L);
            binding.mTransportDatetime.setText(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString());

            binding.mFromPointTextView.setText(transportCase.realmGet$from_point() != null ? transportCase.realmGet$from_point().getDisplayName() : "-");
            binding.mToPointTextView.setText(transportCase.realmGet$to_point() != null ? transportCase.realmGet$to_point().getDisplayName() : "-");
            // Shows the material's name field, or "-" when there is no material.
            binding.mMaterialView.setText(transportCase.realmGet$material() != null ? transportCase.realmGet$material().realmGet$name() : "-");
            // Weight and cargo count each pass through ConversionHelper.zeroAndNullToEmpty and
            // then fill transport_amount_row in that order.
            binding.mAmountView.setText(binding.getRoot().getContext().getString(R.string.transport_amount_row,
                    ConversionHelper.zeroAndNullToEmpty(transportCase.realmGet$weight_amount()),
                    ConversionHelper.zeroAndNullToEmpty(transportCase.realmGet$cargo_count())));
            // Unlike the fields above, this one has no "-" fallback; the waybill number is set as
            // it comes.
            binding.mWaybillTextView.setText(transportCase.realmGet$waybill_number());
        }
    }
}
