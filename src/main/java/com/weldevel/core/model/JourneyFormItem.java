package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * One line of a journey form
 */

public class JourneyFormItem extends RealmObject {

    @PrimaryKey
    public String uuid;

    /**
     * Not persisted by Realm, so this flag is lost whenever the item is read back from the
     * database.
     */
    @Ignore
    public boolean is_open;

    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    /**
     * Back-link to the form this line belongs to.
     */
    public JourneyForm journey_form;

    public TripRoute trip_route;
    public Worktype worktype;
    public Double planned_mileage;

    /**
     * Display order and pre-sold seats both start at zero.
     */
    public int display_order;
    public int pre_sold_seats;

    @Index
    public int start_timestamp;
    public int stop_timestamp;

    public Double start_odometer;
    public String station_pole_number;

    public JourneyFormItem() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.start_timestamp  = 0;
        this.stop_timestamp = 0;
        this.display_order = 0;
        this.pre_sold_seats = 0;
        this.is_open = false;
    }
}
