/*
 * Lists SignedDocument rows and lets the user ask to sign one. onCreateViewHolder inflates
 * row_signed_document and builds a ViewHolder, which looks up its views once and wires the row and
 * the sign button. onBindViewHolder passes the document at a position to setItem, which stores it
 * in the holder and fills the texts. The click handlers read that stored document when pressed, so
 * they act on whatever was bound last.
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
import com.weldevel.core.model.SignedDocument;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lists SignedDocument rows on row_signed_document: signer name, signing time and whether the row
 * is a draft. Only the button found as R.id.add_signature_btn reports an action (CMD_SIGN) to the
 * GenericEntityActionListener; row taps and long presses only log.
 */
@SuppressWarnings("WeakerAccess")
public class SignedDocumentAdapter extends RecyclerView.Adapter<SignedDocumentAdapter.ViewHolder> {
    public static String TAG = "SignedDocumentAdapter";

    /**
     * The holder itself serves as the row's click and long-click listener, so both handlers see
     * the holder's current signedDocument.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView signerNameTextView;
        public TextView signedAtTextView;
        public TextView stateTextView;
        public Button signBtn;
        public SignedDocument signedDocument;
        public Context context;

        public ViewHolder(View view) {
            super(view);

            // The layout ids are used as they stand: tag_id shows the signer name, added_at the
            // signing time and actions the draft or signed state.
            this.signerNameTextView = view.findViewById(R.id.tag_id);
            this.signedAtTextView = view.findViewById(R.id.added_at);
            this.stateTextView = view.findViewById(R.id.actions);
            // The layout must contain add_signature_btn; otherwise signBtn is null and setting its
            // listener below throws.
            this.signBtn = view.findViewById(R.id.add_signature_btn);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // Fires CMD_SIGN with the bound document. Presses are ignored before the first bind.
            this.signBtn.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (signedDocument != null) {
                        // entityActionListener is not null-checked here, so the adapter must be
                        // given a listener for the sign button to work.
                        entityActionListener.fireAction(signedDocument, Constants.CMD_SIGN);
                    }
                }
            });

            // Taken from the row view once, when the holder is created.
            this.context = view.getContext();
        }

        /**
         * Every shown field is rewritten on each bind, because the holder is reused across
         * positions. A draft has no signer and no signing time yet, so both show "-".
         */
        public void setItem(SignedDocument item) {

            this.signedDocument = item;

            String signerName = this.signedDocument.realmGet$signer_name();
            this.signerNameTextView.setText(signerName == null ? "-" : signerName);

            String dateStr = "-";
            // Zero or a negative value counts as "not signed yet" and leaves dateStr at "-". Any
            // positive seconds value is formatted, for example 1,700,000,000 s becomes
            // 1,700,000,000,000 ms.
            if (this.signedDocument.signing_time_timestamp > 0) {
                Calendar tmpCalendar = Calendar.getInstance(Locale.ENGLISH);
                // The timestamp is in seconds; widened to long before multiplying by 1000.
                tmpCalendar.setTimeInMillis((long) this.signedDocument.signing_time_timestamp * 1000);
                dateStr = DateFormat.format("dd.MM.yyyy HH:mm", tmpCalendar).toString();
            }
            this.signedAtTextView.setText(dateStr);

            // setText with a resource id. The draft flag picks one of two string resources and
            // never shows free text.
            this.stateTextView.setText(this.signedDocument.getIsDraft()
                    ? R.string.signed_document_draft : R.string.signed_document_signed);
        }

        @Override
        public void onClick(View view) {
            // A row tap has no action beyond logging, and nothing is logged before the first bind.
            if (signedDocument != null) {
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (signedDocument != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }

            // Consumes the long press, so the row's click handler does not also run.
            return true;
        }
    }

    /**
     * Held by reference, not copied; changes need an adapter notification to show.
     */
    private List<SignedDocument> dataset;
    /**
     * Used only by the sign button, without a null check.
     */
    private GenericEntityActionListener entityActionListener;

    public SignedDocumentAdapter(List<SignedDocument> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    @Override
    public SignedDocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_signed_document, parent, false);
        return new SignedDocumentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignedDocumentAdapter.ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
