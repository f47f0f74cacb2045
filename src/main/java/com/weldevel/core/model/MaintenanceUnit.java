/*
 * Realm-persisted maintenance unit (name, address and owning company) that can be shown in pick
 * lists through WeldevelListableEntity. The uuid is the primary key. The list-only state,
 * is_selected and listableEntityData, is marked @Ignore, so it is never stored and resets on each
 * new instance.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class MaintenanceUnit extends RealmObject implements WeldevelListableEntity {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public boolean is_archived;

    @Index
    public boolean is_deleted;

    @Index
    public int updated_at_timestamp;

    public Company company;
    public String name;
    public String location_address;

    @Ignore
    public boolean is_selected;

    @Ignore
    private ListableEntityData listableEntityData;

    public MaintenanceUnit() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.is_selected = false;
        this.listableEntityData = null;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Returns name, which may be null, so adapters that call toString can get null here.
     */
    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    /**
     * Reads is_selected, not the isSelected flag inside ListableEntityData; the two are set
     * separately.
     */
    @Override
    public boolean isSelected() {
        return this.is_selected;
    }

    @Override
    public void setListableEntityData(ListableEntityData data) {
        listableEntityData = data;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        // Created on first request, so callers never get null. Later calls return the same object,
        // so changes made through it last while this instance lives.
        if (listableEntityData == null)
            listableEntityData = new ListableEntityData();
        return listableEntityData;
    }

    public String realmGet$location_address() {
        return location_address;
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

    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }
}
