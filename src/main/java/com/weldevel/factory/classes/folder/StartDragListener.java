package com.weldevel.factory.classes.folder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a row pass its holder up so a drag can be started.
 */
public interface StartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
