/*
 * Realm row for one increment to a MaterialUsage. amount is the step, cumulative_amount is an
 * optional total, and the device fields record where and when the step was made. Apart from the
 * device_created_at_timestamp reader, only setters exist, so rows are filled through realmSet$
 * methods and read back through the public fields.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * One addition to a material usage, e.g. one click of the production counter.
 */
public class MaterialUsageAdding extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    public MaterialUsage material_usage;
    /**
     * Primitive double that defaults to 0, so a step always has a value.
     */
    public double amount;
    /**
     * Nullable, unlike amount, so a row can exist with no total at all.
     */
    public Double cumulative_amount;
    /**
     * Device-side creation time, kept separately from updated_at_timestamp; it stays 0 until
     * realmSet$device_created_at_timestamp is called.
     */
    public int device_created_at_timestamp;
    public String device_uuid;
    public int duration;
    public boolean is_manual_entry;

    public MaterialUsageAdding() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.amount = 0;
        this.device_created_at_timestamp = 0;
        this.duration = 0;
        this.is_manual_entry = false;
    }

    public int realmGet$device_created_at_timestamp() {
        return device_created_at_timestamp;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$cumulative_amount(Double cumulative_amount) {
        this.cumulative_amount = cumulative_amount;
    }

    public void realmSet$device_created_at_timestamp(int device_created_at_timestamp) {
        this.device_created_at_timestamp = device_created_at_timestamp;
    }

    public void realmSet$device_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    public void realmSet$is_manual_entry(boolean is_manual_entry) {
        this.is_manual_entry = is_manual_entry;
    }

    public void realmSet$material_usage(MaterialUsage material_usage) {
        this.material_usage = material_usage;
    }
}
