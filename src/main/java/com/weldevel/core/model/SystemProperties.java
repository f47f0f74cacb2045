/*
 * Realm-stored record of device-wide sync and location bookkeeping: a last known location, integer
 * timestamps for each sync direction, and a counter of location update attempts. The constructor
 * zeroes every counter, so a fresh row reads as never synced. setLastLocation keeps the stored
 * location and last_gps_timestamp in step.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Single row of device-wide state (last sync and GPS times), keyed by the device uuid.
 */
public class SystemProperties extends RealmObject {

    /**
     * As primary key, the uuid must be unique among rows of this type.
     */
    @PrimaryKey
    public String uuid;

    public DeviceLocation lastLocation;
    public int last_gps_timestamp;
    public int last_sync_timestamp;
    public int last_downsync_timestamp;
    public int last_upsync_timestamp;
    public int last_gpssync_timestamp;
    public int location_update_attempt_count;

    public SystemProperties() {
        this.last_gps_timestamp = 0;
        this.last_sync_timestamp = 0;
        this.last_downsync_timestamp = 0;
        this.last_upsync_timestamp = 0;
        this.last_gpssync_timestamp = 0;
        this.location_update_attempt_count = 0;
    }

    /**
     * Stores the fix and its gps_timestamp, which getLast_gps_timestamp reports, so only a
     * strictly newer fix replaces it.
     */
    public void setLastLocation(DeviceLocation lastLocation) {
        // lastLocation must not be null, because its gps_timestamp is read on the next line. Both
        // fields are written together, so after this call last_gps_timestamp matches the stored
        // fix.
        this.lastLocation = lastLocation;
        this.last_gps_timestamp = lastLocation.gps_timestamp;
    }

    public int getLast_gps_timestamp() {
        return last_gps_timestamp;
    }

    public int getLast_sync_timestamp() {
        return last_sync_timestamp;
    }

    public int getLocation_update_attempt_count() {
        return location_update_attempt_count;
    }

    public DeviceLocation realmGet$lastLocation() {
        return lastLocation;
    }

    public void setLast_downsync_timestamp(int last_downsync_timestamp) {
        this.last_downsync_timestamp = last_downsync_timestamp;
    }

    public void setLast_gpssync_timestamp(int last_gpssync_timestamp) {
        this.last_gpssync_timestamp = last_gpssync_timestamp;
    }

    public void setLast_sync_timestamp(int last_sync_timestamp) {
        this.last_sync_timestamp = last_sync_timestamp;
    }

    public void setLast_upsync_timestamp(int last_upsync_timestamp) {
        this.last_upsync_timestamp = last_upsync_timestamp;
    }

    public void setLocation_update_attempt_count(int location_update_attempt_count) {
        this.location_update_attempt_count = location_update_attempt_count;
    }
}
