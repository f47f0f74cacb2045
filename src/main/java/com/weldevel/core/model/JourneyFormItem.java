/*
 * Realm-persisted line of a journey form. It links back to its JourneyForm and carries a trip
 * route, a work type, planned mileage, display order, pre-sold seats, start and stop times, a
 * start odometer reading and a station pole number. The class implements the proxy accessor
 * interface for this model, so each of its realmGet$/realmSet$ methods reads or writes the
 * matching public field directly. The uuid is the primary key; the id, the update time, the start
 * time and the deleted and archived flags are indexed.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_JourneyFormItemRealmProxyInterface;

/**
 * One line of a journey form
 */

public class JourneyFormItem extends RealmObject implements
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface {

    @PrimaryKey
    public String uuid;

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
     * Link to the owning form; JourneyForm holds no list of its items, so finding a form's lines
     * means querying items by this field.
     */
    public JourneyForm journey_form;

    public TripRoute trip_route;
    public Worktype worktype;
    public Double planned_mileage;

    /**
     * A plain int defaulting to 0, so lines never given an order all compare equal when sorted by
     * it.
     */
    public int display_order;
    public int pre_sold_seats;

    @Index
    public int start_timestamp;
    public int stop_timestamp;

    /**
     * Nullable like planned_mileage: null means no reading, which is distinct from a reading of 0.
     */
    public Double start_odometer;
    public String station_pole_number;

    /**
     * Sets the counters, timestamps and order to 0 and the flags to false; uuid, the links, the
     * mileage, the odometer and the pole number stay null.
     */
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

    @Override
    public int realmGet$display_order() {
        return display_order;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public JourneyForm realmGet$journey_form() {
        return journey_form;
    }

    @Override
    public Double realmGet$planned_mileage() {
        return planned_mileage;
    }

    @Override
    public int realmGet$pre_sold_seats() {
        return pre_sold_seats;
    }

    @Override
    public Double realmGet$start_odometer() {
        return start_odometer;
    }

    @Override
    public int realmGet$start_timestamp() {
        return start_timestamp;
    }

    @Override
    public String realmGet$station_pole_number() {
        return station_pole_number;
    }

    @Override
    public int realmGet$stop_timestamp() {
        return stop_timestamp;
    }

    @Override
    public TripRoute realmGet$trip_route() {
        return trip_route;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Worktype realmGet$worktype() {
        return worktype;
    }

    @Override
    public void realmSet$display_order(int display_order) {
        this.display_order = display_order;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$journey_form(JourneyForm journey_form) {
        this.journey_form = journey_form;
    }

    @Override
    public void realmSet$planned_mileage(Double planned_mileage) {
        this.planned_mileage = planned_mileage;
    }

    @Override
    public void realmSet$pre_sold_seats(int pre_sold_seats) {
        this.pre_sold_seats = pre_sold_seats;
    }

    @Override
    public void realmSet$start_odometer(Double start_odometer) {
        this.start_odometer = start_odometer;
    }

    @Override
    public void realmSet$start_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    @Override
    public void realmSet$station_pole_number(String station_pole_number) {
        this.station_pole_number = station_pole_number;
    }

    @Override
    public void realmSet$stop_timestamp(int stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    @Override
    public void realmSet$trip_route(TripRoute trip_route) {
        this.trip_route = trip_route;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    /**
     * Sets the primary key; the field is also public, so it can be assigned directly before the
     * object is stored.
     */
    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;
    }
}
