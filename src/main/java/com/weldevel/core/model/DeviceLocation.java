/*
 * Realm row for one location reading, holding latitude, longitude and the time of the fix, keyed
 * by uuid.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A GPS fix of the device.
 */
public class DeviceLocation extends RealmObject {

    @PrimaryKey
    public String uuid;

    public double latitude;
    public double longitude;
    public int gps_timestamp;

    /**
     * New rows start at latitude 0, longitude 0 and timestamp 0 until set.
     */
    public DeviceLocation() {
        this.latitude = 0;
        this.longitude = 0;
        this.gps_timestamp = 0;
    }

    public int getGps_timestamp() {
        return gps_timestamp;
    }

    public double realmGet$latitude() {
        return latitude;
    }

    public double realmGet$longitude() {
        return longitude;
    }
}
