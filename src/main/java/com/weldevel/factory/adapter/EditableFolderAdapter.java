/*
 * Shows folder types as an editable list whose rows can be toggled and moved up or down, with each
 * choice handed to the FolderToggleVisibilityListener given to the constructor. onBindViewHolder
 * passes the folder at a position to its holder. setItem then asks the listener for that folder's
 * position and selection state, and asks TranslationMapping for its title and info text. Row taps
 * and the plus and minus buttons report the bound folder back to the listener, so the listener
 * owns ordering and selection, and a row shows new values only after it is bound again.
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

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderType;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.folder.FolderToggleVisibilityListener;
import com.weldevel.factory.classes.folder.TranslationMapping;

import java.util.List;

public class EditableFolderAdapter extends RecyclerView.Adapter<EditableFolderAdapter.MyViewHolder>
{

    public static String TAG = "EditableFolderAdapter";

    /**
     * Taken once from TranslationMapping.getInstance() in the constructor and used for both the
     * title and the info text of every row.
     */
    protected TranslationMapping translationMapping;

    /**
     * Kept by reference, so after its owner changes this list the adapter must be notified before
     * the rows match it again.
     */
    private List<FolderType> dataset;
    private FolderToggleVisibilityListener folderToggleVisibilityListener;

    public EditableFolderAdapter(List<FolderType> set, FolderToggleVisibilityListener folderToggleVisibilityListener) {
        this.dataset = set;
        this.folderToggleVisibilityListener = folderToggleVisibilityListener;
        this.translationMapping = TranslationMapping.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_editable_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setItem(dataset.get(position));

    }


    @Override
    public int getItemCount() {
        return dataset.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener

    {
        public TextView mTextView;
        public TextView folderTitleTextView;
        public TextView folderContentTextView;

        public Button plusButton;
        public Button minusButton;

        public View colorableView;

        public Context context;
        public FolderType folderType;

        public MyViewHolder(View view) {
            super(view);

            folderTitleTextView = view.findViewById(R.id.folder_title);
            folderContentTextView = view.findViewById(R.id.folder_content);

            plusButton = view.findViewById(R.id.btn_plus);
            minusButton = view.findViewById(R.id.btn_minus);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // Plus and minus read folderType when tapped, not when attached, so a recycled holder
            // acts on the folder bound last, and both do nothing before the first setItem.
            plusButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                if (folderType != null) {
                    folderToggleVisibilityListener.increasePosition(folderType);
                }
                }});

            minusButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (folderType != null) {
                        folderToggleVisibilityListener.decreasePosition(folderType);
                    }
                }});

            context = view.getContext();
        }

        public void setItem(FolderType item) {
            folderType = item;

            // Selected folders get their 1-based position in front of the title
            int currentPosition = folderToggleVisibilityListener.getFolderPosition(folderType);
            String prependStr = "";
            // Only a position above 0 adds a prefix: position 3 gives "3. " before the translated
            // title, while 0 or less leaves the title bare.
            if (currentPosition > 0) {
                prependStr = currentPosition + ". ";

            }

            String title = prependStr + translationMapping.getTranslationForKey(folderType.realmGet$translation_key());
            folderTitleTextView.setText(title);

            // The info text is looked up under the folder's key with "_info" appended, so key k
            // reads its text from k_info.
            String contentText = translationMapping.getTranslationForKey(folderType.realmGet$translation_key() + "_info");
            folderContentTextView.setText(contentText);

            // Both branches set a colour, so a recycled row never keeps the highlight of the
            // folder it showed before.
            if (folderToggleVisibilityListener.isSelected(folderType)) {
                folderTitleTextView.setBackgroundColor(Color.parseColor("#43a047"));
            } else {
                folderTitleTextView.setBackgroundColor(Color.parseColor("#999999"));
            }

        }

        @Override
        public void onClick(final View v) {
            if (folderType != null) {
                folderToggleVisibilityListener.toggleFolder(folderType);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (folderType != null) {
                LogHelper.d(TAG, "onLongClick ...");
            }
            // Returning true consumes the long press, so it is not also handled as a click.
            return true;
        }

        public void handleBackground() {
        }


    }


    /**
     * Only tells the RecyclerView that a row moved and does not reorder the dataset, so the caller
     * must reorder the list too or later binds show the old folder at each position.
     */
    public void onRowMoved(int fromPosition, int toPosition) {
        LogHelper.d(TAG, "onRowMoved");
        notifyItemMoved(fromPosition, toPosition);

    }

    public void onRowSelected(MyViewHolder myViewHolder) {
        LogHelper.d(TAG, "onRowSelected");
    }

    public void onRowClear(MyViewHolder myViewHolder) {
        LogHelper.d(TAG, "onRowClear");
    }


}
