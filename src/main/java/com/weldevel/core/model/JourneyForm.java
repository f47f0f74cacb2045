/*
 * Realm-persisted header of a journey form: sheet number, worker, company, facility, region, and
 * the start and stop times and odometer readings. The uuid is the primary key, and start_timestamp
 * is indexed alongside the id, the update time and the deleted and archived flags. Its accessors
 * return the fields unchanged.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Journey form; its lines are {@link JourneyFormItem}s
 */

public class JourneyForm extends RealmObject {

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

    public String sheet_number;
    public Worker worker;
    public Company company;

    @Index
    public int start_timestamp;
    public int stop_timestamp;
    public Facility facility;
    /**
     * The odometer readings are boxed Doubles, so a journey not yet started or stopped keeps null
     * here while the timestamps default to 0.
     */
    public Double start_odometer;
    public Double stop_odometer;
    public String region_name;

    public JourneyForm() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.start_timestamp  = 0;
        this.stop_timestamp = 0;
    }

    public Facility realmGet$facility() {
        return facility;
    }

    public String realmGet$sheet_number() {
        return sheet_number;
    }

    public Double realmGet$start_odometer() {
        return start_odometer;
    }

    public int realmGet$start_timestamp() {
        return start_timestamp;
    }

    public Double realmGet$stop_odometer() {
        return stop_odometer;
    }

    public int realmGet$stop_timestamp() {
        return stop_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
