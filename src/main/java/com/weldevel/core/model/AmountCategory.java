/*
 * Realm row for the unit amounts are measured in. WeldevelListableEntity makes it listable, and
 * its label is the shortname rather than the name.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Unit of an amount, e.g. name "kilogram", shortname "kg".
 */
public class AmountCategory extends RealmObject implements WeldevelListableEntity {

    /**
     * The uuid is the primary key, while id is a separate numeric id that is indexed but not
     * enforced unique by Realm.
     */
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    /**
     * Time of the last change in unix seconds, indexed so rows can be queried by it.
     */
    @Index
    public int updated_at_timestamp;

    /**
     * Deletion and archiving are kept as indexed flags on the row, so queries can filter on them.
     */
    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    public String name;
    public String shortname;

    /**
     * Not stored in Realm; it lives only on this Java instance and is rebuilt on demand.
     */
    @Ignore
    private ListableEntityData listableEntityData;

    public AmountCategory() {
        // Realm needs this public no-argument constructor, and new rows start with id 0, timestamp
        // 0 and both flags false.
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
     * The unit as shown beside amounts: the shortname, e.g. "kg".
     */
    @Override
    public String getDisplayName() {
        return shortname;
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

    public String realmGet$shortname() {
        return shortname;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
