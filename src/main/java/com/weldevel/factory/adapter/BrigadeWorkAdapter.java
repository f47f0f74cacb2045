/*
 * Binds a list of BrigadeWorkItem to rows and forwards row actions to one
 * BrigadeWorkerSelectionListener. The list is kept by reference, not copied, so changes to it
 * appear only after the adapter is notified or replaced. Each ViewHolder keeps its current item in
 * brigadeWorkItem, which the click and checkbox listeners read at event time, so a recycled holder
 * acts on the member it last bound. Running clocks are registered with TimeTickerClock by their
 * TextView.
 */
package com.weldevel.factory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.factory.R;
import com.weldevel.factory.classes.TimeTickerClock;
import com.weldevel.factory.classes.brigade.BrigadeWorkItem;

import java.util.List;

/**
 * Rows of the brigade screen, one per member: the checkbox selects the member, the clock runs
 * from the start of the member's work (or reads "not working"), with the work's worktype,
 * facilities and workobject, and the start button starts this member alone.
 */
public class BrigadeWorkAdapter extends RecyclerView.Adapter<BrigadeWorkAdapter.ViewHolder> {

    public static String TAG = "BrigadeWorkAdapter";

    /**
     * Receives a row's start button and the member selections.
     */
    public interface BrigadeWorkerSelectionListener {
        void startOneWorker(BrigadeWorkItem brigadeWorkItem);

        void workerSelected(BrigadeWorkItem brigadeWorkItem);

        void workerDeselected(BrigadeWorkItem brigadeWorkItem);
    }

    private List<BrigadeWorkItem> dataset;
    private BrigadeWorkerSelectionListener listener;

    public BrigadeWorkAdapter(List<BrigadeWorkItem> set, BrigadeWorkerSelectionListener listener) {
        this.dataset = set;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_brigade_work, parent, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox selectedCheckBox;
        public TextView workerNameTextView;
        public TextView clockTextView;
        public TextView workInfoTextView;
        public Button startButton;
        public BrigadeWorkItem brigadeWorkItem;

        public ViewHolder(View view) {
            super(view);

            selectedCheckBox = view.findViewById(R.id.checkbox_selected);
            workerNameTextView = view.findViewById(R.id.text_worker_name);
            clockTextView = view.findViewById(R.id.text_clock);
            workInfoTextView = view.findViewById(R.id.text_work_info);
            startButton = view.findViewById(R.id.button_start_one);

            // Set once per holder, and it reads brigadeWorkItem at click time. The null check
            // covers a click before the first bind.
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brigadeWorkItem != null) {
                        listener.startOneWorker(brigadeWorkItem);
                    }
                }
            });
        }

        public void setItem(BrigadeWorkItem item) {
            brigadeWorkItem = item;

            workerNameTextView.setText(item.getWorkerFullname());

            // The listener is set after the check, so binding does not report a selection.
            selectedCheckBox.setOnCheckedChangeListener(null);
            selectedCheckBox.setChecked(item.isSelected());
            // Nothing here updates the item's selected state, so the next bind shows whatever
            // state the listener leaves on the item.
            selectedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        listener.workerSelected(brigadeWorkItem);
                    } else {
                        listener.workerDeselected(brigadeWorkItem);
                    }
                }
            });

            // A reused holder may still tick with another member's start, so it is unregistered
            // first.
            TimeTickerClock.unRegisterClock(clockTextView);
            // A start timestamp of zero or less means the member has no running work. A positive
            // one registers the clock, which shows time from that start as HH:mm:ss, and starts
            // the one-second ticker.
            if (item.getStartTimestamp() > 0) {
                TimeTickerClock.registerClock(clockTextView, "HH:mm:ss", item.getStartTimestamp());
                TimeTickerClock.start(1000L);
            } else {
                clockTextView.setText(R.string.brigade_not_working);
            }

            // Joins the non-empty names in this fixed order, separated by "; ". For example,
            // worktype "Welding", no facilities and workobject "Hall 2" give "Welding; Hall 2",
            // and no names give empty text.
            StringBuilder workInfo = new StringBuilder();
            for (String name : new String[]{item.getWorktypeName(), item.getMainFacilityName(),
                    item.getSecondaryFacilityName(), item.getWorkobjectName()}) {
                if (name != null && !name.isEmpty()) {
                    workInfo.append(workInfo.length() > 0 ? "; " : "").append(name);
                }
            }
            workInfoTextView.setText(workInfo.toString());
        }
    }
}
