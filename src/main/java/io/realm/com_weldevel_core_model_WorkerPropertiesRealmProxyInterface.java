/*
 * Declares a pair of accessors, realmGet$ and realmSet$, for each stored property of a worker's
 * settings record, so Realm's io.realm code can read and write those values through one contract.
 * Each getter's return type matches its setter's parameter type. The pairs cover links to a Worker
 * and a Device, int ids and timestamps, layout numbers, and boolean switches for dialogs and
 * notifications.
 */
package io.realm;

import com.weldevel.core.model.Device;
import com.weldevel.core.model.Worker;

public interface com_weldevel_core_model_WorkerPropertiesRealmProxyInterface {
    /**
     * The link holds the Worker object itself rather than its id, so the setter takes a whole
     * Worker instance.
     */
    public Worker realmGet$worker();
    public void realmSet$worker(Worker value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Timestamps here are declared int, so every value must fit in a signed 32-bit range.
     */
    public int realmGet$last_device_login_timestamp();
    public void realmSet$last_device_login_timestamp(int value);
    public Device realmGet$device();
    public void realmSet$device(Device value);
    /**
     * Deletion is a flag on the record, so a record marked deleted can still be read through these
     * accessors.
     */
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$use_personal_folder_layout();
    public void realmSet$use_personal_folder_layout(boolean value);
    /**
     * Folder size and column count are plain ints, and this contract sets no bounds on them.
     */
    public int realmGet$folder_size();
    public void realmSet$folder_size(int value);
    public int realmGet$folder_column_count();
    public void realmSet$folder_column_count(int value);
    /**
     * Each dialog switch has its own getter and setter, so the dialogs are turned on or off one at
     * a time.
     */
    public boolean realmGet$show_fuel_dialog();
    public void realmSet$show_fuel_dialog(boolean value);
    public boolean realmGet$show_additional_dialog();
    public void realmSet$show_additional_dialog(boolean value);
    public boolean realmGet$show_kilometer_dialog();
    public void realmSet$show_kilometer_dialog(boolean value);
    public boolean realmGet$show_motohour_dialog();
    public void realmSet$show_motohour_dialog(boolean value);
    public boolean realmGet$use_list_relations();
    public void realmSet$use_list_relations(boolean value);
    public int realmGet$list_sort_order();
    public void realmSet$list_sort_order(int value);
    public int realmGet$last_access_timestamp();
    public void realmSet$last_access_timestamp(int value);
    /**
     * Each notification kind has its own boolean pair, so turning one off leaves the others
     * unchanged.
     */
    public boolean realmGet$allow_plan_arrival_notification();
    public void realmSet$allow_plan_arrival_notification(boolean value);
    public boolean realmGet$allow_overduration_notification();
    public void realmSet$allow_overduration_notification(boolean value);
    public boolean realmGet$allow_long_pause_notification();
    public void realmSet$allow_long_pause_notification(boolean value);
    public boolean realmGet$allow_rosteritem_notification();
    public void realmSet$allow_rosteritem_notification(boolean value);
    public int realmGet$plan_and_schedule_display_order();
    public void realmSet$plan_and_schedule_display_order(int value);
    public int realmGet$last_plan_and_roster_update_timestamp();
    public void realmSet$last_plan_and_roster_update_timestamp(int value);
}
