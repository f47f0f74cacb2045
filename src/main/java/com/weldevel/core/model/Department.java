/*
 * Realm row for a department with a name beside the common sync fields; its id, change time and
 * uuid are read back through realmGet$ accessors.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Department of a company; workplaces point to it.
 */
public class Department extends RealmObject {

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

    public String name;

    /**
     * New rows start with id 0, timestamp 0 and both flags false.
     */
    public Department() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public int realmGet$id() {
        return id;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
