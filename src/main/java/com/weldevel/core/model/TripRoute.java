/*
 * Realm row for a route, holding its number and name beside the common sync columns; the two
 * getters return them unchanged, possibly null.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Bus route a journey form item drives.
 */
public class TripRoute extends RealmObject {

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
     * The route number is kept as text, so leading zeros or letters survive.
     */
    public String route_number;
    public String name;

    public TripRoute() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$route_number() {
        return route_number;
    }
}
