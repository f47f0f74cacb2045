/*
 * Realm row describing a device: its platform and app version strings, maker, model and a Firebase
 * token. The plain setters fill these fields one by one, and getWeldevel_version reads the stored
 * app version back.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * This device, keyed by the device uuid.
 */
public class Device extends RealmObject {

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
     * These descriptive strings start as null and stay null until their setters write them.
     */
    public String android_version;
    public String device_manufacturer;
    public String device_model;
    public String weldevel_version;
    /**
     * Token for Firebase messaging, null until setFirebase_token stores one.
     */
    public String firebase_token;

    /**
     * New rows start with id 0, timestamp 0 and both flags false.
     */
    public Device() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWeldevel_version() {
        return weldevel_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setDevice_manufacturer(String device_manufacturer) {
        this.device_manufacturer = device_manufacturer;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setFirebase_token(String firebase_token) {
        this.firebase_token = firebase_token;
    }

    public void setWeldevel_version(String weldevel_version) {
        this.weldevel_version = weldevel_version;
    }
}
