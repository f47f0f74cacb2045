/*
 * Shows a mixed list of Planitem and Rosteritem records on row_todo. Actions go to a
 * GenericEntityActionListener. setItem reads the start, stop, worker and description from
 * whichever type the item is, and shared details through ParameterSource. Which action each button
 * sends depends on the item, so setItem relabels and rebinds the buttons on every bind, not in the
 * constructor. Clicks read the holder's item field when pressed.
 */
package com.weldevel.factory.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.DurationSnippet;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.ParameterSource;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.databinding.RowTodoBinding;

import io.realm.RealmObject;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rows of plans (Planitem) and schedules (Rosteritem) on row_todo. The buttons hand the row's item
 * to the listener with the action codes of WeldevelBaseActivity.fireAction: 1 start, 2 mark done,
 * 3 summary, 4 files; rows without a worker are offered to be taken instead: 6 through the server,
 * 5 (plans only) locally.
 */
public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.ViewHolder> {
    public static String TAG = "TodoAdapter";

    /**
     * Every element must be a Planitem or a Rosteritem that also implements ParameterSource. Any
     * other type throws ClassCastException in setItem.
     */
    private List<RealmObject> dataset;
    /**
     * Must not be null: bindAction's handler calls it without a check.
     */
    private GenericEntityActionListener entityActionListener;

    public TodoAdapter(List<RealmObject> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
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
        public RealmObject item;

        /**
         * No listeners are set here, since every button's action is chosen per item in setItem.
         */
        public ViewHolder(RowTodoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every view is set on each bind, because holders are reused for plans and schedules.
         */
        public void setItem(RealmObject item) {
            this.item = item;
            // Cast before branching, because worktype and parameter summary come from the shared
            // interface, not from either concrete type.
            ParameterSource parameterSource = (ParameterSource) item;
            int start;
            int stop;
            Worker worker;
            String description;
            // Starts false and is set only for plans, so schedule rows never show the files
            // button.
            boolean hasFiles = false;
            if (item instanceof Planitem) {
                Planitem planitem = (Planitem) item;
                start = planitem.realmGet$planned_start_timestamp();
                stop = planitem.realmGet$planned_stop_timestamp();
                worker = planitem.realmGet$worker();
                description = planitem.realmGet$description();
                // Checks for null before calling size(). A plan with a null or empty file list
                // counts as having no files.
                hasFiles = (planitem.realmGet$planitem_files() != null) && (planitem.realmGet$planitem_files().size() > 0);
            } else {
                // Any item that is not a Planitem is assumed to be a Rosteritem.
                Rosteritem rosteritem = (Rosteritem) item;
                start = rosteritem.realmGet$from_timestamp();
                stop = rosteritem.realmGet$to_timestamp();
                worker = rosteritem.realmGet$worker();
                description = rosteritem.realmGet$description();
            }
            boolean isPlan = item instanceof Planitem;

            binding.worktypeName.setText(parameterSource.getWorktytpe() != null ? parameterSource.getWorktytpe().getDisplayName() : "-");

            // Timestamps are in seconds
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // start is an int of seconds. 1000L makes the product long, so for example
            // 1,700,000,000 s gives 1,700,000,000,000 ms instead of an int overflow.
            calendar.setTimeInMillis(start * 1000L);
            String fromTo = DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            calendar.setTimeInMillis(stop * 1000L);
            fromTo += " - " + DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            binding.workFromToTime.setText(fromTo);
            // Planned and rostered spans have no pause, so only start and stop are passed.
            binding.duration.setText(DurationSnippet.getHourMinuteSecondString(start, stop));

            String details = SummaryBuilder.getPameterSummary(parameterSource);
            if (description != null) {
                // Appended with no separator after the parameter summary.
                details += description;
            }
            binding.workDetails.setText(details);

            // Rows nobody works on yet are taken instead of worked on: start becomes the take
            // through the server, mark done the take on this device.
            boolean unassigned = worker == null;
            binding.doneText.setVisibility(unassigned ? View.VISIBLE : View.GONE);
            // The text is set on every bind even when the view is hidden. It is constant, so its
            // visibility alone decides whether it shows.
            binding.doneText.setText(R.string.todo_unassigned);

            binding.btnStartfrom.setText(unassigned ? R.string.todo_take : R.string.btn_start_from);
            // Calling bindAction again replaces the previous click listener. A recycled holder
            // therefore never keeps the action of an item it showed before.
            bindAction(binding.btnStartfrom, unassigned ? Constants.ACTION_TAKE_TODOITEM : Constants.ACTION_START_FROM);

            // Schedules hide this button but still get an action bound below. The hidden button
            // just cannot be pressed.
            binding.btnMarkDone.setVisibility(isPlan ? View.VISIBLE : View.GONE);
            binding.btnMarkDone.setText(unassigned ? R.string.todo_take_locally : R.string.btn_mark_done);
            bindAction(binding.btnMarkDone, unassigned ? Constants.ACTION_TAKE_PLAN : Constants.ACTION_MARK_DONE);

            bindAction(binding.btnView, Constants.ACTION_VIEW);

            binding.btnFiles.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
            // Always bound, but visible only when the plan has files.
            bindAction(binding.btnFiles, Constants.ACTION_VIEW_FILES);
        }

        public void bindAction(View button, final int action) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the item bound at click time, together with the action captured at
                    // bind time.
                    entityActionListener.fireAction(item, action);
                }
            });
        }
    }
}
