/*
 * Realm row that links one Message and records created_at_timestamp. The readers return the linked
 * message, both timestamps and the uuid. The link may be null, in which case realmGet$message
 * returns null and there is no text to show.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Notification shown to a worker.
 */
public class Notification extends RealmObject {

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

    public Message message;
    public int created_at_timestamp;

    public Notification() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.created_at_timestamp = 0;
    }

    public int realmGet$created_at_timestamp() {
        return created_at_timestamp;
    }

    public Message realmGet$message() {
        return message;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
