/*
 * Realm row assigning a worker to a department from a start time. start_timestamp is indexed so
 * that assignments can be ordered to pick the current one.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Assignment of a worker to a department from start_timestamp on; the latest one started is the
 * current.
 */
public class Workplace extends RealmObject {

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

    public Worker worker;
    public Department department;

    /**
     * Integer timestamp from which the assignment holds; 0 means it is unset.
     */
    @Index
    public int start_timestamp;

    public Workplace() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.start_timestamp = 0;
    }

    /**
     * May return null when no department is linked.
     */
    public Department realmGet$department() {
        return department;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
