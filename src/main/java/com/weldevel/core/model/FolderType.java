/*
 * Realm row for a kind of desktop folder, holding a name and a translation_key beside the common
 * sync fields.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Kind of desktop folder; translation_key names its label.
 */
public class FolderType extends RealmObject {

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
     * Read through realmGet$name and realmGet$translation_key, and both stay null until set.
     */
    public String name;
    public String translation_key;

    /**
     * New rows start with id 0, timestamp 0 and both flags false.
     */
    public FolderType() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$translation_key() {
        return translation_key;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
