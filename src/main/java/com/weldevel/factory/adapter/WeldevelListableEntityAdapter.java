/*
 * Shows WeldevelListableEntity rows on row_listable_entity and splits user input between two
 * listeners. Row taps and long presses go to the selection listener. The star and the popup menu
 * go to the action listener as CMD_* codes. Which menu actions appear depends on the RoleInfo set
 * through setRoleInfo and on whether the entity is a Workobject. Every handler reads the holder's
 * entity when pressed and does nothing before the first bind.
 */
package com.weldevel.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.RoleInfo;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Workobject;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.WeldevelEntityActionListener;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.config.Constants;

import java.util.List;

/**
 * Rows of an entity list. A tap picks the entity and a long press clears it (selection listener);
 * the star toggles the starred mark and the row's menu edits, archives, deletes or shows it on the
 * map (action listener, Constants.CMD_*). Either listener may be null.
 */
public class WeldevelListableEntityAdapter extends RecyclerView.Adapter<WeldevelListableEntityAdapter.ViewHolder> {

    public static String TAG = "ListableEntityAdapter";

    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    private List<WeldevelListableEntity> dataset;
    private WeldevelEntityActionListener entityActionListener;
    private WeldevelEntitySelectionListener entitySelectionListener;
    /**
     * Null until setRoleInfo is called. Until then isEditAllowed is false, so only Workobject rows
     * get a menu button.
     */
    private RoleInfo roleInfo;

    public WeldevelListableEntityAdapter(List<WeldevelListableEntity> dataset, WeldevelEntityActionListener entityActionListener,
                                         WeldevelEntitySelectionListener entitySelectionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
        this.entitySelectionListener = entitySelectionListener;
    }

    /**
     * The worker whose roles decide the row actions.
     */
    public void setRoleInfo(RoleInfo roleInfo) {
        // Does not refresh rows already on screen. Their menu button visibility changes only when
        // they are bound again, but the menu items are rechecked each time a menu opens.
        this.roleInfo = roleInfo;
    }

    /**
     * Edit, archive and delete are for admins and power users, like the add button of the list.
     */
    private boolean isEditAllowed() {
        // A null roleInfo, or a role set with neither role, means no edit, archive or delete.
        return roleInfo != null && (roleInfo.hasRole(Constants.ROLE_ADMIN) || roleInfo.hasRole(Constants.ROLE_POWERUSER));
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {
        public TextView nameTextView;
        public ImageView starImageView;
        public ImageButton actionsButton;
        public View colorableView;
        public WeldevelListableEntity entity;
        public Context context;

        public ViewHolder(View view) {
            super(view);

            // The whole row is colored, so the selected highlight fills the row and not just the
            // name.
            this.colorableView = view;
            this.nameTextView = view.findViewById(R.id.entity_name);
            this.starImageView = view.findViewById(R.id.entity_star);
            this.actionsButton = view.findViewById(R.id.entity_actions);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            this.starImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through fireAction, so the star does nothing without an action listener
                    // or a bound entity.
                    fireAction(Constants.CMD_STAR_UNSTAR);
                }
            });
            this.actionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showActions(view);
                }
            });

            this.context = view.getContext();
        }

        /**
         * Every shown field is rewritten on each bind, because the holder is reused across
         * positions.
         */
        public void setItem(WeldevelListableEntity item) {
            this.entity = item;

            // The distance string is appended directly to the name, with no separator added here.
            nameTextView.setText(entity.getDisplayName() + entity.getListableEntityData().getDistanceDisplayStr());
            starImageView.setImageResource(entity.getListableEntityData().isStarred()
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            // the entity the running work (or the active parameters) holds
            colorableView.setBackgroundColor(entity.getListableEntityData().isSelected()
                    ? Color.parseColor("#c8e6c9") : Color.TRANSPARENT);
            // The button is shown only if its menu would have an entry. A non-admin gets it only
            // for a Workobject, whose menu then holds just "show in map". Other entities leave the
            // menu empty, so the button is hidden.
            actionsButton.setVisibility(isEditAllowed() || entity instanceof Workobject ? View.VISIBLE : View.GONE);
        }

        /**
         * Shows the row's menu with the actions this worker and entity allow.
         */
        public void showActions(View anchor) {
            // A new PopupMenu is built on every press, so item visibility always reflects the
            // current role info and entity.
            PopupMenu popupMenu = new PopupMenu(context, anchor);
            popupMenu.inflate(R.menu.entity_row_menu);
            // isEditAllowed is evaluated at menu time, not at bind time. A role change after
            // binding applies here even if the row's button visibility is stale.
            popupMenu.getMenu().findItem(R.id.action_edit).setVisible(isEditAllowed());
            popupMenu.getMenu().findItem(R.id.action_archive).setVisible(isEditAllowed());
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(isEditAllowed());
            popupMenu.getMenu().findItem(R.id.action_show_in_map).setVisible(entity instanceof Workobject);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_edit) {
                fireAction(Constants.CMD_EDIT);
            } else if (item.getItemId() == R.id.action_archive) {
                fireAction(Constants.CMD_ARCHIVE);
            } else if (item.getItemId() == R.id.action_delete) {
                fireAction(Constants.CMD_DELETE);
            } else if (item.getItemId() == R.id.action_show_in_map) {
                fireAction(Constants.CMD_SHOW_IN_MAP);
            }
            // Returns true for every item, including ids not matched above, so every menu click
            // counts as handled.
            return true;
        }

        public void fireAction(int action) {
            // Both checks are needed: the listener is optional in the constructor, and entity is
            // null until the first bind.
            if (entity != null && entityActionListener != null) {
                // Only successful dispatches are logged; a dropped action leaves no log line.
                LogHelper.d(TAG, "fireAction " + action);
                entityActionListener.onEntityAction(entity, action);
            }
        }

        @Override
        public void onClick(View view) {
            // A tap before the first bind, or with no selection listener, is ignored.
            if (entity != null && entitySelectionListener != null) {
                entitySelectionListener.onEntityClick(entity);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (entity != null && entitySelectionListener != null) {
                entitySelectionListener.onEntityLongClick(entity);
            }

            // Returning true consumes the long press, so the row's click handler does not also
            // run.
            return true;
        }
    }

    @Override
    public WeldevelListableEntityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_listable_entity, parent, false);
        return new WeldevelListableEntityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeldevelListableEntityAdapter.ViewHolder holder, int position) {
        holder.setItem(dataset.get(position));
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
