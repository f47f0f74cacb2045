/*
 * Fills row_material rows with a Material's display name, its total usage amount, and its amount
 * category combined with the per-hectare ratio. Label prefixes come from string resources fetched
 * through WeldevelApp.getContext(), not through the row's own context. Each holder reports its
 * bound material to the adapter's MaterialSelectionListener, which it reaches as an inner class of
 * the adapter.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.MaterialSelectionListener;

import java.util.List;

/**
 * Lists Material rows. A tap reports the material as selected to the MaterialSelectionListener, a
 * long press as unselected.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {
    public static String TAG = "MaterialAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView mTextView;
        public TextView mTotalAmountView;
        public TextView mRatioPerHectareView;
        public View colorableView;
        public Material material;
        public Context context;

        /**
         * Taps and long presses on the whole row are routed to this holder's onClick and
         * onLongClick.
         */
        public ViewHolder(View view) {
            super(view);

            mTextView = view.findViewById(R.id.mTextView);
            mTotalAmountView = view.findViewById(R.id.mTotalAmountView);
            mRatioPerHectareView = view.findViewById(R.id.mRatioPerHectareView);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            this.context = view.getContext();
        }

        public void setItem(Material item) {
            this.material = item;

            this.mTextView.setText(this.material.getDisplayName());
            // usage_amount and usage_ratio_per_hectare are read as plain fields, while
            // amount_category is read through its realmGet$ accessor.
            double totalAmount = this.material.usage_amount;
            double ratioPerHectare = this.material.usage_ratio_per_hectare;

            // An amount of zero or below clears the text, so a recycled row shows nothing. An
            // amount of 12.5 gives "<amount label>: 12.5".
            if (totalAmount > 0) {
                String totalAmountPrefix = WeldevelApp.getContext().getString(R.string.amount);
                this.mTotalAmountView.setText(totalAmountPrefix + ": " + totalAmount);
            } else {
                this.mTotalAmountView.setText("");
            }

            // The category name defaults to empty when there is no category, in which case the
            // ratio line starts with ", ".
            String amountCategoryDisplayName = "";
            if (this.material.realmGet$amount_category() != null) {
                amountCategoryDisplayName = this.material.realmGet$amount_category().getDisplayName();
            }

            // With ratio 2.5 and category "kg", the line reads "kg, <ratio label>: 2.5". Without a
            // positive ratio, only the category name remains, which may be empty.
            if (ratioPerHectare > 0) {
                String ratioPerHectarePrefix = WeldevelApp.getContext().getString(R.string.ratio_per_hectare);
                this.mRatioPerHectareView.setText(amountCategoryDisplayName + ", " + ratioPerHectarePrefix + ": " + ratioPerHectare);
            } else {
                this.mRatioPerHectareView.setText(amountCategoryDisplayName);
            }
        }

        public void handleBackground() {

        }

        @Override
        public void onClick(View view) {
            if (material != null) {
                LogHelper.d(TAG, "onClick ...");
                // Called only after a bind, since material is null before then.
                materialSelectionListener.materialSelected(material);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (material != null) {
                LogHelper.d(TAG, "onLongClick ...");
                materialSelectionListener.materialUnselected(material);
            }

            // true consumes the long press, so materialSelected is not also sent for the same
            // gesture.
            return true;
        }
    }

    private List<Material> dataset;
    /**
     * Protected rather than private, so subclasses in the package or below can reach the listener.
     */
    protected MaterialSelectionListener materialSelectionListener;

    public MaterialAdapter(List<Material> dataset, MaterialSelectionListener listener) {
        this.dataset = dataset;
        this.materialSelectionListener = listener;
    }

    @Override
    public MaterialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_material, parent, false);
        return new MaterialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaterialAdapter.ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
