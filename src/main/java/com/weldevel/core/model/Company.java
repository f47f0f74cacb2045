/*
 * Realm row for a company, which cost accounts, customers, facilities, files and device settings
 * link to; it holds only a name beside the common sync fields.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Company a worker, device or master data row belongs to.
 */
public class Company extends RealmObject {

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
    public Company() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public String getUuid() {
        return uuid;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
