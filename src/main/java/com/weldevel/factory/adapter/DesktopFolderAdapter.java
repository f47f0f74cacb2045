/*
 * Binds WeldevelFolder items to tiles whose text comes from a DesktopFolderContentProvider and
 * whose taps go to a FolderClickListener. Tile height is chosen in onCreateViewHolder from
 * folderSize, which is fixed at construction, so every tile of one adapter has the same size. Each
 * bind asks the provider for the title and the content, and null content marks the folder as
 * empty.
 */
package com.weldevel.factory.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.folder.DesktopFolderContentProvider;
import com.weldevel.factory.classes.folder.FolderClickListener;
import com.weldevel.factory.classes.folder.WeldevelFolder;
import com.weldevel.factory.config.Constants;

import java.util.List;

/**
 * Folder tiles of the desktop grid: the folder's title, and its content (the active parameter or
 * running work for that folder type) or "-". The title is green when the folder holds a value and
 * grey when not, as in DesktopFragment.getFolderView. Taps and long presses go to the listener.
 */
public class DesktopFolderAdapter extends RecyclerView.Adapter<DesktopFolderAdapter.ViewHolder> {

    public static String TAG = "DesktopFolderAdapter";

    private List<WeldevelFolder> dataset;
    private DesktopFolderContentProvider folderContentProvider;
    private FolderClickListener folderClickListener;
    /**
     * Fixed for the adapter's life, so a different folder size needs a new adapter.
     */
    private int folderSize;

    /**
     * folderSize is one of Constants.FOLDER_SIZE_*, the worker's folder size property.
     */
    public DesktopFolderAdapter(List<WeldevelFolder> set, DesktopFolderContentProvider folderContentProvider,
                                FolderClickListener folderClickListener, int folderSize) {
        this.dataset = set;
        this.folderContentProvider = folderContentProvider;
        this.folderClickListener = folderClickListener;
        this.folderSize = folderSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_item, parent, false);

        // Tile height in pixels; normal is the 220 px of the flexbox desktop.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Heights are raw pixels, not dp, so the physical size of a tile depends on screen
        // density. Any value other than tiny or large, including an unknown one, gives 220.
        if (folderSize == Constants.FOLDER_SIZE_TINY) {
            params.height = 120;
        } else if (folderSize == Constants.FOLDER_SIZE_LARGE) {
            params.height = 330;
        } else {
            params.height = 220;
        }
        view.setLayoutParams(params);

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
            implements View.OnClickListener, View.OnLongClickListener {

        public TextView folderTitleTextView;
        public TextView folderContentTextView;
        public WeldevelFolder folder;

        public ViewHolder(View view) {
            super(view);

            folderTitleTextView = view.findViewById(R.id.folder_title);
            folderContentTextView = view.findViewById(R.id.folder_content);

            // The holder handles both gestures itself and reads folder at event time, so recycled
            // holders need no new listeners.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void setItem(WeldevelFolder item) {
            folder = item;

            folderTitleTextView.setText(folderContentProvider.getFolderTitle(folder));

            String content = folderContentProvider.getFolderContent(folder);
            // Only null counts as empty. Any other string is shown as it is and turns the title
            // green.
            if (content == null) {
                folderContentTextView.setText("-");
                folderTitleTextView.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                folderContentTextView.setText(content);
                folderTitleTextView.setBackgroundColor(Color.parseColor("#43a047"));
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores a tap that arrives before the first bind.
            if (folder != null) {
                folderClickListener.onFolderClick(folder);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (folder != null) {
                LogHelper.d(TAG, "onLongClick " + folder.getFolderTypeName());
                folderClickListener.onFolderLongClick(folder);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
