/*
 * Realm row binding a tag_id to a worker and an action_type number. tag_id is indexed, so a
 * scanned tag can be found with an equality query. uuid, not tag_id, is the primary key, so more
 * than one row may share a tag_id.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * NFC tag a worker registered for an action (action_type 1, 2 or 3).
 */
public class NfcTag extends RealmObject {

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

    @Index
    public String tag_id;

    /**
     * Defaults to 0, which lies outside the values 1 to 3 named for real actions.
     */
    public int action_type;
    public int created_at_timestamp;

    public NfcTag() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.action_type = 0;
        this.created_at_timestamp = 0;
    }

    public int realmGet$action_type() {
        return action_type;
    }

    public int realmGet$created_at_timestamp() {
        return created_at_timestamp;
    }

    public String realmGet$tag_id() {
        return tag_id;
    }

    /**
     * The only setter in this class, so is_deleted is the one field changed through a method.
     */
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }
}
