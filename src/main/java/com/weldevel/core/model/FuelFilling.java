package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored fuel filling, keyed by uuid.
 */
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
     * These boxed Doubles may be null; the primitive counters and timestamps instead default to
     * zero.
     */
    public Double balance_amount;
    public Worker worker;
    public Facility facility;

    public int filling_time_timestamp;
    public int motohours;
    public int kilometers;

    public Double filling_latitude;
    public Double filling_longitude;

    public Fuel fuel;
    public double amount;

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
}
