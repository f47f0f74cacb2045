/*
 * Renders factory folders as cards showing the assigned worker, the state of the folder's work
 * record and its work type, and passes card taps to the activity's FolderClickListener. setItem
 * picks one of three looks from the work record: none, paused or running. In the running look it
 * registers the row's clock text with TimeTickerClock from a reference time built from the record.
 * Because holders are reused, each branch resets every view it touches, unregistering the clock
 * included, so a row does not carry the state of the folder it showed before.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.factory.R;
import com.weldevel.factory.classes.FactoryFolder;
import com.weldevel.factory.classes.TimeTickerClock;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;

import java.util.List;
import java.util.Map;

public class FactoryFolderAdapter extends RecyclerView.Adapter<FactoryFolderAdapter.ViewHolder>
{

    public static String TAG = "FactoryFolderAdapter";

    private List<FactoryFolder> dataset;
    private Map<String,String> map;
    private FactoryFrontpageActivity.FolderClickListener listener;

    public FactoryFolderAdapter(List<FactoryFolder> set, FactoryFrontpageActivity.FolderClickListener listener) {
        dataset = set;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_factory_folder, parent, false);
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
        public TextView workerNameTextView;
        public TextView clockTextView;
        public TextView worktypeTextView;

        public TextView mNfcView;
        public TextView mPinView;
        public TextView mRfidView;

        public Button nfcButton;
        public Button pinButton;
        public Button rfidButton;

        CardView cardView;

        public View colorableView;
        public View view;

        public Context context;
        public FactoryFolder factoryFolder;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            workerNameTextView = itemView.findViewById(R.id.text_worker_name);
            clockTextView = itemView.findViewById(R.id.text_clock);
            worktypeTextView = itemView.findViewById(R.id.text_worktype);


            // Only the card gets a click listener; onClick forwards the bound folder and does
            // nothing before the first setItem.
            cardView = itemView.findViewById(R.id.card_view);
            cardView.setOnClickListener(this);

            context = itemView.getContext();
        }

        public void setItem(FactoryFolder item) {
            factoryFolder = item;
            handleBackground();

            // Clears any background on the name so each bind starts from a plain name view.
            workerNameTextView.setBackground(null);


            // A folder without a display worker shows "-" in place of a name.
            if (factoryFolder.getDisplayWorker() != null) {
                workerNameTextView.setText(factoryFolder.getDisplayWorker().getFullname());

            } else {
                workerNameTextView.setText("-");
            }

            // No work record: a light card, and the clock is unregistered, hidden and made
            // transparent so nothing from a previous running row stays visible.
            if (factoryFolder.getWorkdone() == null) {
                cardView.setCardBackgroundColor(Color.parseColor("#efefef"));
                clockTextView.setTextColor(Color.TRANSPARENT);
                TimeTickerClock.unRegisterClock(clockTextView);
                clockTextView.setVisibility(View.GONE);

            } else if (factoryFolder.getWorkdone() != null && factoryFolder.getWorkdone().realmGet$is_paused()) {
                cardView.setCardBackgroundColor(Color.parseColor("#fdf3b5"));
                clockTextView.setTextColor(Color.BLACK);
                clockTextView.setVisibility(View.VISIBLE);
                TimeTickerClock.unRegisterClock(clockTextView);
                clockTextView.setText("PAUSED");
            } else if (factoryFolder.getWorkdone() != null) {
                // Running work: the clock ticks every second from the start timestamp moved on by
                // the pauses, as on the desktop. A reused view keeps its old start unless unregistered.
                clockTextView.setTextColor(Color.BLACK);
                clockTextView.setVisibility(View.VISIBLE);
                TimeTickerClock.unRegisterClock(clockTextView);
                // The reference time is start_timestamp plus pause_total_duration: a start of 1000
                // with 120 spent paused registers 1120, in the record's own units.
                TimeTickerClock.registerClock(clockTextView, "HH:mm:ss", factoryFolder.getWorkdone().realmGet$start_timestamp() + factoryFolder.getWorkdone().realmGet$pause_total_duration());
                // Called on every bind of a running row, each time with a 1000 ms interval.
                TimeTickerClock.start(1000L);
                cardView.setCardBackgroundColor(Color.parseColor("#c8e6c9"));
            }


            if (factoryFolder.getWorkdone() != null ) {
                // The work type name appears only when the record has one and a start timestamp
                // above 0. Otherwise the text is blanked, as it is with no record at all.
                if(factoryFolder.getWorkdone().realmGet$worktype() != null && factoryFolder.getWorkdone().realmGet$start_timestamp() > 0) {
                    worktypeTextView.setText(factoryFolder.getWorkdone().realmGet$worktype().getDisplayName());
                } else {
                    worktypeTextView.setText("");
                }

            } else {
                worktypeTextView.setText("");
            }

        }

        @Override
        public void onClick(final View v) {
            // Ignores taps that arrive before any folder is bound.
            if (factoryFolder != null) {
                listener.onFolderClick(factoryFolder);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return true;
        }

        public void handleBackground() {
        }


    }


}
