/*
 * Realm row for a kind of fuel. WeldevelListableEntity makes it listable, with the name as its
 * label. The list data belongs to the Java instance only and is built lazily. realmSet$name writes
 * the same field that getDisplayName and realmGet$name return.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Kind of fuel a filling is made with.
 */
public class Fuel extends RealmObject implements WeldevelListableEntity {

    /**
     * The uuid is the primary key, while id is a separate numeric id that is indexed but not
     * enforced unique by Realm.
     */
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
     * Not stored in Realm; it lives only on this Java instance and is rebuilt on demand.
     */
    @Ignore
    private ListableEntityData listableEntityData;

    /**
     * New rows start with id 0, timestamp 0 and both flags false.
     */
    public Fuel() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Display name is just name, null if unset.
     */
    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        // Always false, because selection is not stored on the row.
        return false;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setListableEntityData(ListableEntityData data) {
        // Replaces any data built earlier, and passing null makes the next getListableEntityData
        // build a fresh empty one.
        this.listableEntityData = data;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        // Created lazily, so callers never get null.
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }
        return listableEntityData;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
