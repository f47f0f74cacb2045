/*
 * Configures RecyclerView's ItemTouchHelper for the folder editing list: rows can be dragged up
 * and down, never swiped, and drag events go to the ItemTouchHelperContract given to the
 * constructor. Long press is disabled, so a drag starts only when code calls
 * ItemTouchHelper.startDrag for a row.
 */
package com.weldevel.factory.classes.folder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.factory.adapter.EditableFolderAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A swipe flag of 0 means no swipe direction is accepted.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Called each time the dragged row passes another; the contract reorders its data with
        // both positions, and returning true tells ItemTouchHelper the move happened.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // With swiping off, a non-idle state means a drag has begun; only MyViewHolder rows are
        // reported, while the default handling below runs for all.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof EditableFolderAdapter.MyViewHolder) {
                EditableFolderAdapter.MyViewHolder myViewHolder =
                        (EditableFolderAdapter.MyViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }

        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Runs when the interaction with a row ends, after the default reset, and again only for
        // MyViewHolder rows.
        if (viewHolder instanceof EditableFolderAdapter.MyViewHolder) {
            EditableFolderAdapter.MyViewHolder myViewHolder =
                    (EditableFolderAdapter.MyViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }


    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(EditableFolderAdapter.MyViewHolder myViewHolder);

        void onRowClear(EditableFolderAdapter.MyViewHolder myViewHolder);

    }
}
