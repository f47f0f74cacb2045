/*
 * Realm row for a fault on a facility, recording who reported it and when, its description, and
 * when and how it was resolved, all read back through realmGet$ accessors.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Fault reported on a facility, and its resolution.
 */
public class Faultitem extends RealmObject {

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

    /**
     * The facility and the worker linked to this fault; either may be null until set.
     */
    public Facility facility;
    public Worker worker;
    public String fault_description;
    public int fault_timestamp;
    public int resolved_at_timestamp;
    public String resolved_description;

    /**
     * New rows have both fault and resolution times at 0, and every time field here is in unix
     * seconds.
     */
    public Faultitem() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.fault_timestamp = 0;
        this.resolved_at_timestamp = 0;
    }

    public Facility realmGet$facility() {
        return facility;
    }

    public String realmGet$fault_description() {
        return fault_description;
    }

    public int realmGet$fault_timestamp() {
        return fault_timestamp;
    }

    public int realmGet$resolved_at_timestamp() {
        return resolved_at_timestamp;
    }

    public String realmGet$resolved_description() {
        return resolved_description;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public Worker realmGet$worker() {
        return worker;
    }
}
