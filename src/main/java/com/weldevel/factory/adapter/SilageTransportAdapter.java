/*
 * Lists SilageTransport records on the shared row_transport layout and offers copying one. The
 * ViewHolder constructor hides the material and waybill views and relabels the button once.
 * setItem then fills the time, field, storage and amount views on every bind. The copy click reads
 * the holder's silageTransport when pressed, so it always reports the record bound last.
 */
package com.weldevel.factory.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.databinding.RowTransportBinding;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Silage transport rows on row_transport: time, field, silage storage, weight and cargo count.
 * Silage transports have no material or waybill, so those views are hidden. The row's button asks
 * the listener to copy the transport (action 7).
 */
public class SilageTransportAdapter extends RecyclerView.Adapter<SilageTransportAdapter.ViewHolder> {
    public static String TAG = "SilageTransportAdapter";

    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    private List<SilageTransport> dataset;
    /**
     * Must not be null: the copy click calls it without a check.
     */
    private GenericEntityActionListener entityActionListener;

    public SilageTransportAdapter(List<SilageTransport> dataset, GenericEntityActionListener entityActionListener) {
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
        public SilageTransport silageTransport;

        public ViewHolder(RowTransportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Hiding once in the constructor is enough because setItem never makes these views
            // visible again. Holders are not shared with TransportCaseAdapter, which shows them.
            binding.mMaterialView.setVisibility(View.GONE);
            binding.mWaybillTextView.setVisibility(View.GONE);
            binding.addSignatureButton.setText(R.string.transport_copy);
            binding.addSignatureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // silageTransport is null until the first bind, so a press before binding
                    // would pass null to the listener.
                    entityActionListener.fireAction(silageTransport, Constants.ACTION_MAKE_COPY);
                }
            });
        }

        public void setItem(SilageTransport item) {
            this.silageTransport = item;

            // Timestamps are in seconds
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // The long literal keeps the seconds-to-milliseconds product in long, so current times
            // in seconds do not overflow.
            calendar.setTimeInMillis(silageTransport.realmGet$transport_time_timestamp() * 1000L);
            binding.mTransportDatetime.setText(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString());

            // A missing field or storage shows "-", as in the other transport rows.
            binding.mFromPointTextView.setText(silageTransport.realmGet$from_agrifield() != null ? silageTransport.realmGet$from_agrifield().getDisplayName() : "-");
            binding.mToPointTextView.setText(silageTransport.realmGet$to_silage_storage() != null ? silageTransport.realmGet$to_silage_storage().getDisplayName() : "-");
            // Both numbers pass through ConversionHelper.zeroAndNullToEmpty before being put into
            // transport_amount_row. The format receives the weight first and the cargo count
            // second.
            binding.mAmountView.setText(binding.getRoot().getContext().getString(R.string.transport_amount_row,
                    ConversionHelper.zeroAndNullToEmpty(silageTransport.realmGet$weight_amount()),
                    ConversionHelper.zeroAndNullToEmpty(silageTransport.realmGet$cargo_count())));
        }
    }
}
