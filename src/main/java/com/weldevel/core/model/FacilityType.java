/*
 * Realm row for a kind of facility that holds only the common sync fields: the uuid key, a numeric
 * id, the change time, and the deleted and archived flags, which new rows start at 0 and false.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Kind of facility, synced with each Facility; the facility lists narrow by its id.
 */
public class FacilityType extends RealmObject {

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

    public FacilityType() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }
}
