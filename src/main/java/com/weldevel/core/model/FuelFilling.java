/*
 * Realm-persisted record of one fuel filling: the worker, the facility, the fuel and the amount,
 * with the filling time, motor hours, kilometres and optional coordinates. The uuid is the primary
 * key. The id, the update time and the deleted, archived and draft flags are indexed for queries.
 * The realmGet$/realmSet$ methods read and write the public fields directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class FuelFilling extends RealmObject {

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

    @Index
    public boolean is_draft;

    /**
     * A boxed Double, unlike amount, so it stays null when no balance is recorded; the constructor
     * sets no value for it.
     */
    public Double balance_amount;
    public Worker worker;
    public Facility facility;

    public int filling_time_timestamp;
    public int motohours;
    public int kilometers;

    /**
     * The coordinates are nullable Doubles, so a filling without a location keeps null rather than
     * 0,0, which is a real point.
     */
    public Double filling_latitude;
    public Double filling_longitude;

    public Fuel fuel;
    public double amount;

    /**
     * Zeroes the primitives and clears the flags; uuid, the links and the Double fields stay null
     * until set, so a new object has no primary key yet.
     */
    public FuelFilling() {
        id = 0;
        updated_at_timestamp = 0;
        is_deleted = false;
        is_archived = false;
        is_draft = false;
        filling_time_timestamp = 0;
        motohours = 0;
        kilometers = 0;
        amount = 0;
    }

    public double realmGet$amount() {
        return amount;
    }

    public Facility realmGet$facility() {
        return facility;
    }

    public int realmGet$filling_time_timestamp() {
        return filling_time_timestamp;
    }

    public Fuel realmGet$fuel() {
        return fuel;
    }

    public int realmGet$kilometers() {
        return kilometers;
    }

    public int realmGet$motohours() {
        return motohours;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$facility(Facility facility) {
        this.facility = facility;
    }

    public void realmSet$filling_time_timestamp(int filling_time_timestamp) {
        this.filling_time_timestamp = filling_time_timestamp;
    }

    public void realmSet$fuel(Fuel fuel) {
        this.fuel = fuel;
    }

    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void realmSet$kilometers(int kilometers) {
        this.kilometers = kilometers;
    }

    public void realmSet$motohours(int motohours) {
        this.motohours = motohours;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
