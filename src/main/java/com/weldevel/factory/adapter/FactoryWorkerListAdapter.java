/*
 * Lists workers for the credentials admin screen. Each row shows a worker's name and whether a
 * PIN, a card (RFID) and an NFC value are set. Its three buttons hand that worker to the
 * activity's CredentialsListener to set the matching credential. The adapter changes no worker
 * itself; it renders the list it was given and forwards button taps, so a newly set credential
 * appears only after the row is bound again.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.sections.factory.FactoryWorkersAdminActivity;

import java.util.List;
import java.util.Map;

public class FactoryWorkerListAdapter extends RecyclerView.Adapter<FactoryWorkerListAdapter.ViewHolder>
{

    public static String TAG = "FactoryWorkerListAdapter";

    /**
     * Kept by reference, so changes made to this list by its owner show only after the adapter is
     * notified.
     */
    private List<Worker> dataset;
    private Map<String,String> map;
    private FactoryWorkersAdminActivity.CredentialsListener listener;

    public FactoryWorkerListAdapter(List<Worker> set, FactoryWorkersAdminActivity.CredentialsListener listener) {
        dataset = set;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.factory_worker_row, parent, false);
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
        public TextView mTextView;
        public TextView mPinView;
        public TextView mRfidView;
        public TextView mNfcView;

        public Button pinButton;
        public Button rfidButton;
        public Button nfcButton;
        public View colorableView;

        public Context context;
        public Worker worker;

        public ViewHolder(View view) {
            super(view);

            mTextView = view.findViewById(R.id.text_worker_name);
            mPinView = view.findViewById(R.id.text_factory_pin);
            mRfidView = view.findViewById(R.id.text_factory_rfid);
            mNfcView = view.findViewById(R.id.text_factory_nfc);

            pinButton = view.findViewById(R.id.button_set_pin);
            rfidButton = view.findViewById(R.id.button_set_rfid);
            nfcButton = view.findViewById(R.id.button_set_nfc);

            // Each button reads worker when tapped, so it acts on the worker bound last and does
            // nothing before the first setItem.
            pinButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (worker != null) {
                        listener.setPin(worker);
                    }
                }});

            rfidButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (worker != null) {
                        listener.setRfid(worker);
                    }
                }});

            nfcButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (worker != null) {
                        listener.setNfc(worker);
                    }
                }});

            context = view.getContext();
        }

        public void setItem(Worker item) {
            worker = item;
            handleBackground();
            // Labels come from the application context via WeldevelApp; this local hides the
            // holder's context field for the rest of the method.
            Context context = WeldevelApp.getContext();

            // Shows first and last name joined by a single space.
            mTextView.setText(item.realmGet$firstname() + " " + item.realmGet$lastname());

            // The PIN itself is never shown, only whether one is set
            if (item.factory_pin != null) {
                mPinView.setText(context.getText(R.string.pin) + ": ****");
                mPinView.setTextColor(Color.BLACK);
            } else {
                mPinView.setText(context.getText(R.string.pin_not_set));
                mPinView.setTextColor(Color.RED);
            }

            // Unlike the PIN, card and NFC values are shown in full. A missing value shows a red
            // not-set label, and every branch sets the colour again so a reused row does not keep
            // the previous worker's.
            if (item.factory_rfid != null) {
                mRfidView.setText(context.getText(R.string.card) + ": " + item.factory_rfid);
                mRfidView.setTextColor(Color.BLACK);
            } else {
                mRfidView.setText(context.getText(R.string.card_not_set));
                mRfidView.setTextColor(Color.RED);
            }

            if (item.factory_nfc != null) {
                mNfcView.setText(context.getText(R.string.nfc) + ": " + item.factory_nfc);
                mNfcView.setTextColor(Color.BLACK);
            } else {
                mNfcView.setText(context.getText(R.string.nfc_not_set));
                mNfcView.setTextColor(Color.RED);
            }
        }

        @Override
        public void onClick(final View v) {
        }

        @Override
        public boolean onLongClick(View v) {
            return true;
        }

        public void handleBackground() {
        }


    }


}
