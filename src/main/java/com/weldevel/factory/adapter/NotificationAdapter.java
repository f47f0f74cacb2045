/*
 * Shows Notification records in row_notification rows, each with its message body and a "sent at"
 * line built from the creation timestamp. onBindViewHolder passes each record to
 * ViewHolder.setItem. The GenericEntityActionListener given to the constructor is stored on the
 * adapter.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Notification;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    public static String TAG = "ListableEntityAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public View colorableView;
        public Button deleteTagBtn;
        public Context context;
        public Notification notification;

        public TextView textFirstline;
        public TextView textClock;
        TextView textItemTime;
        public TextView textMessageContent;

        /**
         * Only the clock, date and message views are looked up here, and no listeners are attached
         * to the row.
         */
        public ViewHolder(View view) {
            super(view);

            this.textClock = view.findViewById(R.id.text_clock);
            this.textItemTime = view.findViewById(R.id.text_item_time);
            this.textMessageContent = view.findViewById(R.id.message_content_edit);

            this.context = view.getContext();
        }

        public void setItem(Notification item) {

            this.notification = item;

            // The body text comes from the related message; when there is no message, "-" is
            // shown.
            if (this.notification.realmGet$message() != null) {
                this.textMessageContent.setText(this.notification.realmGet$message().realmGet$body_text());
            } else {
                this.textMessageContent.setText("-");
            }

            // time management
            Calendar tmpCalendar = Calendar.getInstance(Locale.ENGLISH);
            // created_at_timestamp is in seconds. The long cast before the multiply keeps the
            // millisecond value from overflowing int range.
            tmpCalendar.setTimeInMillis((long)this.notification.realmGet$created_at_timestamp() * 1000);

            String dateStr = DateFormat.format("dd.MM.yyyy HH:mm", tmpCalendar).toString();

            // The prefix comes from the application context's string resources. The line reads,
            // for example, "<sent at label>: 05.03.2024 14:30".
            String prefix = WeldevelApp.getContext().getString(R.string.sent_at);

            this.textItemTime.setText(prefix + ": " + dateStr);
        }

        public void handleBackground() {

        }

        @Override
        public void onClick(View view) {
            if (notification != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (notification != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // true consumes the long press; the handler itself only logs.
            return true;
        }
    }

    private List<Notification> dataset;
    private GenericEntityActionListener entityActionListener;

    /**
     * The dataset is kept by reference and read for count and binding.
     */
    public NotificationAdapter(List<Notification> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification, parent, false);
        return new NotificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
