/*
 * Realm row for a facility that belongs to a company and carries a facility_type.
 * WeldevelListableEntity makes it listable, with the name as its label. ActiveParametersBundle
 * links to a main and a secondary facility and joins their display names for its FACILITIES
 * folder. Two indexed flags, is_main_facility and is_secondary_facility, both start false, and
 * setIsMainFacility is the only setter here that changes one of them.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Machine or vehicle. A main facility is the one driven (with odometer and engine hours), a
 * secondary facility is an attached tool.
 */
public class Facility extends RealmObject implements WeldevelListableEntity {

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
    public Company company;

    /**
     * Indexed so main and secondary facilities can be queried apart; nothing here stops a row from
     * having both flags set, or neither.
     */
    @Index
    public boolean is_main_facility;

    @Index
    public boolean is_secondary_facility;

    /**
     * Read through realmGet$reg_number, null until set.
     */
    public String reg_number;

    /**
     * Kind of the facility, as the sync sends it; the facility lists narrow by its id.
     */
    public FacilityType facility_type;

    /**
     * Not stored in Realm; it lives only on this Java instance and is rebuilt on demand.
     */
    @Ignore
    private ListableEntityData listableEntityData;

    /**
     * New rows start with id 0, timestamp 0 and every flag false.
     */
    public Facility() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.is_main_facility = false;
        this.is_secondary_facility = false;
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

    /**
     * Returns the same field as getDisplayName and realmGet$name.
     */
    public String getName() {
        return name;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$reg_number() {
        return reg_number;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * These only flip the flags; the row itself stays stored.
     */
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setIsMainFacility(boolean is_main_facility) {
        this.is_main_facility = is_main_facility;
    }

    public void setName(String name) {
        this.name = name;
    }
}
