/*
 * Realm row that holds a body_text string, which Notification links to through its message field.
 * Besides the common uuid, id, timestamp and flag columns, it has only that text and its reader.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Text a notification carries.
 */
public class Message extends RealmObject {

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

    public String body_text;

    public Message() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public String realmGet$body_text() {
        return body_text;
    }
}
