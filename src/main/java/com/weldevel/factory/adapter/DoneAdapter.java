/*
 * Shows Workdone records in a RecyclerView, one row_todo row each, and reports button presses to a
 * WorkdoneActionListener. onCreateViewHolder inflates a binding, and the ViewHolder constructor
 * sets the button labels and their action codes once. onBindViewHolder then passes the record at a
 * position to setItem, which fills every view. Each click handler reads the holder's workdone
 * field when pressed, so it always reports the record bound last.
 */
package com.weldevel.factory.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.DurationSnippet;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.databinding.RowTodoBinding;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rows of finished work on row_todo. The buttons pass the row's Workdone to the listener:
 * start over, summary, sign and, for work done from a plan, the plan's summary.
 */
public class DoneAdapter extends RecyclerView.Adapter<DoneAdapter.ViewHolder> {
    public static String TAG = "DoneAdapter";

    /**
     * Held by reference, as passed. getItemCount and onBindViewHolder read it directly, so the
     * caller must notify the adapter after changing the list.
     */
    private List<Workdone> dataset;
    /**
     * Must not be null: bindAction calls it without a check, so a press with no listener would
     * throw.
     */
    private WorkdoneActionListener workdoneActionListener;

    public DoneAdapter(List<Workdone> dataset, WorkdoneActionListener workdoneActionListener) {
        this.dataset = dataset;
        this.workdoneActionListener = workdoneActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowTodoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
        public RowTodoBinding binding;
        public Workdone workdone;

        /**
         * Labels and listeners do not depend on the record, so they are set once per holder rather
         * than on every bind. Only the plan button's visibility changes per row.
         */
        public ViewHolder(RowTodoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.btnStartfrom.setText(R.string.done_start_over);
            bindAction(binding.btnStartfrom, WorkdoneActionListener.ACTION_START_OVER);
            bindAction(binding.btnView, WorkdoneActionListener.ACTION_VIEW);
            binding.btnMarkDone.setText(R.string.btn_sign);
            bindAction(binding.btnMarkDone, WorkdoneActionListener.ACTION_ADD_SIGNATURE);
            binding.btnFiles.setText(R.string.plan);
            bindAction(binding.btnFiles, WorkdoneActionListener.ACTION_SHOW_PLAN_INFO);
        }

        /**
         * Every view is set on each bind, because holders are reused.
         */
        public void setItem(Workdone item) {
            this.workdone = item;

            // A record without a worktype shows "-" instead of a name.
            binding.worktypeName.setText(workdone.getWorktytpe() != null ? workdone.getWorktytpe().getDisplayName() : "-");

            // Timestamps are in seconds
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Multiplying by the long literal 1000L does the arithmetic in long. A seconds value
            // of 1,700,000,000 becomes 1,700,000,000,000 ms, where int arithmetic would overflow
            // past 2,147,483,647.
            calendar.setTimeInMillis(workdone.realmGet$start_timestamp() * 1000L);
            String fromTo = DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            // The same Calendar is reused, so the start string must be formatted before this line
            // moves the calendar to the stop time.
            calendar.setTimeInMillis(workdone.realmGet$stop_timestamp() * 1000L);
            fromTo += " - " + DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            binding.workFromToTime.setText(fromTo);
            binding.duration.setText(DurationSnippet.getHourMinuteSecondString(workdone.realmGet$start_timestamp(),
                    workdone.realmGet$stop_timestamp(), workdone.realmGet$pause_total_duration()));

            String details = SummaryBuilder.getPameterSummary(workdone);
            if (workdone.realmGet$description() != null) {
                // The description is appended straight after the parameter summary, with no
                // separator. A null description leaves only the summary.
                details += workdone.realmGet$description();
            }
            binding.workDetails.setText(details);

            // The plan's outer id names the task the work was done for, as in the work summary.
            boolean fromPlan = workdone.realmGet$planitem() != null;
            // outerId is null both for work not done from a plan and for a plan without an outer
            // id. The task label is hidden in both cases.
            String outerId = fromPlan ? workdone.realmGet$planitem().realmGet$outer_id() : null;
            binding.doneText.setVisibility(outerId != null ? View.VISIBLE : View.GONE);
            binding.doneText.setText("TASK " + outerId);
            // The plan button depends only on a plan being present, so it shows even when the plan
            // has no outer id.
            binding.btnFiles.setVisibility(fromPlan ? View.VISIBLE : View.GONE);
        }

        /**
         * Replaces any earlier click listener on the button. The action code is captured, but the
         * record is read from the holder at click time.
         */
        public void bindAction(View button, final int action) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workdoneActionListener.fireWorkdoneAction(workdone, action);
                }
            });
        }
    }
}
