/*
 * Shows stored NFC tags in row_nfc_tag rows: the tag id, when it was added, and a label for its
 * configured action. onBindViewHolder hands each NfcTag to ViewHolder.setItem. The per-row button
 * sends ACTION_NFC_TAG_DELETE to the GenericEntityActionListener held by the adapter, which the
 * inner holder reaches directly. Row taps and long presses only log.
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
import com.weldevel.core.model.NfcTag;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class NfcTagAdapter extends RecyclerView.Adapter<NfcTagAdapter.ViewHolder>  {
    public static String TAG = "ListableEntityAdapter";

    /**
     * Non-static so the button handler can use the adapter's entityActionListener. nfcTag stays
     * null until the first setItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public View colorableView;
        public Button deleteTagBtn;
        public NfcTag nfcTag;
        public Context context;

        public ViewHolder(View view) {
            super(view);

            this.tagIdTextView = view.findViewById(R.id.tag_id);
            this.addedAtTextView = view.findViewById(R.id.added_at);
            this.actionsTextView = view.findViewById(R.id.actions);
            this.deleteTagBtn = view.findViewById(R.id.add_signature_btn);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // The button's tap asks the listener to delete this row's tag. It does nothing before
            // a tag is bound.
            this.deleteTagBtn.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nfcTag != null) {
                        entityActionListener.fireAction(nfcTag, Constants.ACTION_NFC_TAG_DELETE);
                    }
                }
            });

            this.context = view.getContext();
        }

        public void setItem(NfcTag item) {

            this.nfcTag = item;

            Calendar tmpCalendar = Calendar.getInstance(Locale.ENGLISH);
            // created_at_timestamp is in seconds. Casting to long before multiplying by 1000 keeps
            // the milliseconds in long range, and the result formats as, for example, "05.03.2024
            // 14:30".
            tmpCalendar.setTimeInMillis((long)this.nfcTag.realmGet$created_at_timestamp() * 1000);
            String dateStr = DateFormat.format("dd.MM.yyyy HH:mm", tmpCalendar).toString();
            this.addedAtTextView.setText(dateStr);

            // The tag id is shown after an "ID:" prefix with no space.
            this.tagIdTextView.setText("ID:" + this.nfcTag.realmGet$tag_id());

            // "---" stays when action_type matches none of the five constants.
            String actionText = "---";

            Context ctx = WeldevelApp.getContext();

            // The checks are separate ifs, not else-ifs, so if two constants share a value, the
            // later label wins. Labels come from the application context's string resources.
            if (this.nfcTag.realmGet$action_type() == Constants.NFC_OPTION_START_STOP) {
                actionText = ctx.getString(R.string.ntc_actiontype1);
            }

            if (this.nfcTag.realmGet$action_type() == Constants.NFC_OPTION_END_ONGOING) {
                actionText = ctx.getString(R.string.ntc_actiontype2);
            }

            if (this.nfcTag.realmGet$action_type() == Constants.NFC_OPTION_END_ONGOING_AND_START_NEW) {
                actionText = ctx.getString(R.string.ntc_actiontype3);
            }

            if (this.nfcTag.realmGet$action_type() == Constants.NFC_START_NEW_IF_NOT_ONGOING) {
                actionText = ctx.getString(R.string.ntc_actiontype4);
            }

            if (this.nfcTag.realmGet$action_type() == Constants.NFC_START_OVER_LAST) {
                actionText = ctx.getString(R.string.ntc_actiontype5);
            }

            this.actionsTextView.setText(actionText);
        }

        public void handleBackground() {

        }

        /**
         * Row taps only log; deletion goes through the button instead.
         */
        @Override
        public void onClick(View view) {
            if (nfcTag != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (nfcTag != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // true consumes the long press, so no tap follows it.
            return true;
        }
    }

    /**
     * Kept by reference and read for count and binding.
     */
    private List<NfcTag> dataset;
    private GenericEntityActionListener entityActionListener;

    public NfcTagAdapter(List<NfcTag> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public NfcTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_nfc_tag, parent, false);
        return new NfcTagAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NfcTagAdapter.ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
