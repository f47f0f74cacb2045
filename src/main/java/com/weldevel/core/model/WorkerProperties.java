/*
 * Holds one worker's per-device preferences and bookkeeping as a Realm database record, keyed by
 * uuid and linked to a Device and a Worker. The constructor gives every primitive field a default
 * through the realmSet$ accessors, while uuid, device and worker stay null until assigned. The
 * realmGet$/realmSet$ pairs implement the Realm proxy interface, so a managed proxy subclass can
 * route reads and writes to the database instead of to these Java fields. The plain get/set
 * methods at the end cover only the device and worker links, the last access time, and the dialog
 * and notification flags. No method ties one field to another, so each value is read and written
 * on its own.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkerProperties extends RealmObject implements com_weldevel_core_model_WorkerPropertiesRealmProxyInterface {

    // Generic Info
    @PrimaryKey
    public String uuid;

    /**
     * Indexed, like updated_at_timestamp and is_deleted, so Realm queries that filter on it can
     * use an index; it starts at 0 from the constructor.
     */
    @Index
    public int id;

    /**
     * Starts at 0, so a freshly built record compares as older than any record carrying a positive
     * timestamp.
     */
    @Index
    public int updated_at_timestamp;

    /**
     * Starts false and is indexed, so queries can cheaply separate flagged records from the rest.
     */
    @Index
    public boolean is_deleted;

    /**
     * Realm link to a Device record; the constructor does not set it, so it is null until
     * realmSet$device or setDevice assigns one.
     */
    public Device device;

    /**
     * Realm link to a Worker record, also null until assigned.
     */
    public Worker worker;

    /* LOGIN INFO */
    public int last_access_timestamp;
    /**
     * Like last_access_timestamp, this starts at 0.
     */
    public int last_device_login_timestamp;
    /**
     * Starts at 0; the order it encodes is not interpreted anywhere in this class.
     */
    public int list_sort_order;
    /**
     * Starts at 0.
     */
    public int folder_size;

    /* FLAGS */
    public boolean show_motohour_dialog;
    /**
     * Each of the show_* flags starts true from the constructor.
     */
    public boolean show_kilometer_dialog;
    /**
     * Starts true.
     */
    public boolean show_fuel_dialog;
    /**
     * Starts true.
     */
    public boolean show_additional_dialog;

    /* NOTIFICATION SETTINGS */
    public boolean allow_rosteritem_notification;
    /**
     * Each of the allow_* flags starts true, so a new record has every notification enabled.
     */
    public boolean allow_overduration_notification;
    /**
     * Starts true.
     */
    public boolean allow_long_pause_notification;
    /**
     * Starts true.
     */
    public boolean allow_plan_arrival_notification;

    /* VIEW SETTINGS */
    public int folder_column_count;
    /**
     * Starts false, unlike the other boolean in this group.
     */
    public boolean use_personal_folder_layout;
    /**
     * Starts true.
     */
    public boolean use_list_relations;
    /**
     * Starts at 1 rather than 0.
     */
    public int plan_and_schedule_display_order;

    /* SYNC SETTINGS */
    public int last_plan_and_roster_update_timestamp;

    /**
     * Runs both for plain instances and for Realm's proxy subclasses. On a proxy the object
     * context is injected first, so that the proxy's overridden realmSet$ methods called below
     * already have their context when they run.
     */
    public WorkerProperties() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through realmSet$ rather than plain field assignment so that a proxy
        // subclass receives them through its own overrides.
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$last_access_timestamp(0);
        realmSet$last_device_login_timestamp(0);
        realmSet$list_sort_order(0);
        realmSet$folder_size(0);
        // All four dialog flags and all four notification flags default to true.
        realmSet$show_motohour_dialog(true);
        realmSet$show_kilometer_dialog(true);
        realmSet$show_fuel_dialog(true);
        realmSet$show_additional_dialog(true);
        realmSet$allow_rosteritem_notification(true);
        realmSet$allow_overduration_notification(true);
        realmSet$allow_long_pause_notification(true);
        realmSet$allow_plan_arrival_notification(true);
        // A column count of 2 and a display order of 1 are the only defaults that are neither 0
        // nor a boolean.
        realmSet$folder_column_count(2);
        realmSet$use_personal_folder_layout(false);
        realmSet$use_list_relations(true);
        realmSet$plan_and_schedule_display_order(1);
        realmSet$last_plan_and_roster_update_timestamp(0);
    }

    /**
     * On a plain instance each realmGet$ returns its field and each realmSet$ stores its argument
     * unchanged, with no validation; a managed proxy overrides them to use the database.
     */
    @Override
    public boolean realmGet$allow_long_pause_notification() {
        return allow_long_pause_notification;
    }

    @Override
    public boolean realmGet$allow_overduration_notification() {
        return allow_overduration_notification;
    }

    @Override
    public boolean realmGet$allow_plan_arrival_notification() {
        return allow_plan_arrival_notification;
    }

    @Override
    public boolean realmGet$allow_rosteritem_notification() {
        return allow_rosteritem_notification;
    }

    /**
     * Returns null until a device has been assigned.
     */
    @Override
    public Device realmGet$device() {
        return device;
    }

    @Override
    public int realmGet$folder_column_count() {
        return folder_column_count;
    }

    @Override
    public int realmGet$folder_size() {
        return folder_size;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public int realmGet$last_access_timestamp() {
        return last_access_timestamp;
    }

    @Override
    public int realmGet$last_device_login_timestamp() {
        return last_device_login_timestamp;
    }

    @Override
    public int realmGet$last_plan_and_roster_update_timestamp() {
        return last_plan_and_roster_update_timestamp;
    }

    @Override
    public int realmGet$list_sort_order() {
        return list_sort_order;
    }

    @Override
    public int realmGet$plan_and_schedule_display_order() {
        return plan_and_schedule_display_order;
    }

    @Override
    public boolean realmGet$show_additional_dialog() {
        return show_additional_dialog;
    }

    @Override
    public boolean realmGet$show_fuel_dialog() {
        return show_fuel_dialog;
    }

    @Override
    public boolean realmGet$show_kilometer_dialog() {
        return show_kilometer_dialog;
    }

    @Override
    public boolean realmGet$show_motohour_dialog() {
        return show_motohour_dialog;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public boolean realmGet$use_list_relations() {
        return use_list_relations;
    }

    @Override
    public boolean realmGet$use_personal_folder_layout() {
        return use_personal_folder_layout;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Worker realmGet$worker() {
        return worker;
    }

    @Override
    public void realmSet$allow_long_pause_notification(boolean allow_long_pause_notification) {
        this.allow_long_pause_notification = allow_long_pause_notification;
    }

    @Override
    public void realmSet$allow_overduration_notification(boolean allow_overduration_notification) {
        this.allow_overduration_notification = allow_overduration_notification;
    }

    @Override
    public void realmSet$allow_plan_arrival_notification(boolean allow_plan_arrival_notification) {
        this.allow_plan_arrival_notification = allow_plan_arrival_notification;
    }

    @Override
    public void realmSet$allow_rosteritem_notification(boolean allow_rosteritem_notification) {
        this.allow_rosteritem_notification = allow_rosteritem_notification;
    }

    /**
     * Accepts null, which leaves the record without a device link.
     */
    @Override
    public void realmSet$device(Device device) {
        this.device = device;
    }

    @Override
    public void realmSet$folder_column_count(int folder_column_count) {
        this.folder_column_count = folder_column_count;
    }

    @Override
    public void realmSet$folder_size(int folder_size) {
        this.folder_size = folder_size;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$last_access_timestamp(int last_access_timestamp) {
        this.last_access_timestamp = last_access_timestamp;
    }

    @Override
    public void realmSet$last_device_login_timestamp(int last_device_login_timestamp) {
        this.last_device_login_timestamp = last_device_login_timestamp;
    }

    @Override
    public void realmSet$last_plan_and_roster_update_timestamp(int last_plan_and_roster_update_timestamp) {
        this.last_plan_and_roster_update_timestamp = last_plan_and_roster_update_timestamp;
    }

    @Override
    public void realmSet$list_sort_order(int list_sort_order) {
        this.list_sort_order = list_sort_order;
    }

    @Override
    public void realmSet$plan_and_schedule_display_order(int plan_and_schedule_display_order) {
        this.plan_and_schedule_display_order = plan_and_schedule_display_order;
    }

    @Override
    public void realmSet$show_additional_dialog(boolean show_additional_dialog) {
        this.show_additional_dialog = show_additional_dialog;
    }

    @Override
    public void realmSet$show_fuel_dialog(boolean show_fuel_dialog) {
        this.show_fuel_dialog = show_fuel_dialog;
    }

    @Override
    public void realmSet$show_kilometer_dialog(boolean show_kilometer_dialog) {
        this.show_kilometer_dialog = show_kilometer_dialog;
    }

    @Override
    public void realmSet$show_motohour_dialog(boolean show_motohour_dialog) {
        this.show_motohour_dialog = show_motohour_dialog;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$use_list_relations(boolean use_list_relations) {
        this.use_list_relations = use_list_relations;
    }

    @Override
    public void realmSet$use_personal_folder_layout(boolean use_personal_folder_layout) {
        this.use_personal_folder_layout = use_personal_folder_layout;
    }

    /**
     * Realm rejects changing the primary key of an object it already manages, so uuid has to be
     * set before the object is stored.
     */
    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    /**
     * Reads the field directly rather than through realmGet$device.
     */
    public Device getDevice() {
        return device;
    }

    public Worker getWorker() {
        return worker;
    }

    /**
     * Each set* method below writes one field directly, with the same effect on a plain instance
     * as the matching realmSet$ method.
     */
    public void setAllow_long_pause_notification(boolean allow_long_pause_notification) {
        this.allow_long_pause_notification = allow_long_pause_notification;
    }

    public void setAllow_overduration_notification(boolean allow_overduration_notification) {
        this.allow_overduration_notification = allow_overduration_notification;
    }

    public void setAllow_plan_arrival_notification(boolean allow_plan_arrival_notification) {
        this.allow_plan_arrival_notification = allow_plan_arrival_notification;
    }

    public void setAllow_rosteritem_notification(boolean allow_rosteritem_notification) {
        this.allow_rosteritem_notification = allow_rosteritem_notification;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * The only timestamp with a plain setter; the other timestamps change only through their
     * realmSet$ methods.
     */
    public void setLast_access_timestamp(int last_access_timestamp) {
        this.last_access_timestamp = last_access_timestamp;
    }

    public void setShow_additional_dialog(boolean show_additional_dialog) {
        this.show_additional_dialog = show_additional_dialog;
    }

    public void setShow_fuel_dialog(boolean show_fuel_dialog) {
        this.show_fuel_dialog = show_fuel_dialog;
    }

    public void setShow_kilometer_dialog(boolean show_kilometer_dialog) {
        this.show_kilometer_dialog = show_kilometer_dialog;
    }

    public void setShow_motohour_dialog(boolean show_motohour_dialog) {
        this.show_motohour_dialog = show_motohour_dialog;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }
}
