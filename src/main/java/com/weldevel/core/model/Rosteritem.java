/*
 * Realm row for one roster shift of a worker between from_timestamp and to_timestamp. It carries
 * the same work parameter links as Planitem, so a new work can be seeded from it through
 * ParameterSource. As a StartOfDayDate it is grouped by the day of from_timestamp and sorted by
 * from_timestamp. roster_type_indicator is a plain int that defaults to 0 and has no reader or
 * writer in this class.
 */
package com.weldevel.core.model;

import com.weldevel.core.helper.ConversionHelper;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Roster shift of a worker from from_timestamp to to_timestamp, with the work parameters to start
 * with.
 */
public class Rosteritem extends RealmObject implements ParameterSource, StartOfDayDate {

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

    public Worker worker;
    public Company company;
    public Worktype worktype;
    public Facility main_facility;
    public Facility secondary_facility;
    public Project project;
    public Customer customer;
    public Workobject workobject;
    public MaintenanceUnit maintenance_unit;
    public CostAccount cost_account;
    /**
     * Not part of ParameterSource, so it is not copied with the other parameters.
     */
    public String description;

    /**
     * Drives both day grouping and sorting; to_timestamp is used by neither.
     */
    @Index
    public int from_timestamp;

    @Index
    public int to_timestamp;

    public int roster_type_indicator;

    public Rosteritem() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.from_timestamp = 0;
        this.to_timestamp = 0;
        this.roster_type_indicator = 0;
    }

    /**
     * Returns the same field as realmGet$worktype; the misspelled name comes from ParameterSource.
     */
    @Override
    public Worktype getWorktytpe() {
        return worktype;
    }

    /**
     * The day the shift starts on, at midnight, for the todo timeline.
     */
    @Override
    public Date getStartOfDayDate() {
        // ConversionHelper maps from_timestamp to midnight of that day, so shifts starting at
        // different hours of one day share a date.
        return ConversionHelper.getStartOfDayDate(from_timestamp);
    }

    /**
     * Shifts are ordered by their start.
     */
    @Override
    public int getTimestampForSorting() {
        // Shifts with the same start return equal values, so ordering between them depends on the
        // sorter.
        return from_timestamp;
    }

    @Override
    public CostAccount getCostAccount() {
        return cost_account;
    }

    @Override
    public Customer getCustomer() {
        return customer;
    }

    @Override
    public Facility getMainFacility() {
        return main_facility;
    }

    @Override
    public MaintenanceUnit getMaintenanceUnit() {
        return maintenance_unit;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public Facility getSecondaryFacility() {
        return secondary_facility;
    }

    @Override
    public Workobject getWorkobject() {
        return workobject;
    }

    /**
     * These realmGet$ link readers duplicate the ParameterSource getters above; each pair reads
     * the same field.
     */
    public CostAccount realmGet$cost_account() {
        return cost_account;
    }

    public Customer realmGet$customer() {
        return customer;
    }

    public String realmGet$description() {
        return description;
    }

    public int realmGet$from_timestamp() {
        return from_timestamp;
    }

    /**
     * Returns the indexed id column; this is the only reader of id in this class.
     */
    public int realmGet$id() {
        return id;
    }

    public Facility realmGet$main_facility() {
        return main_facility;
    }

    public MaintenanceUnit realmGet$maintenance_unit() {
        return maintenance_unit;
    }

    public Project realmGet$project() {
        return project;
    }

    public Facility realmGet$secondary_facility() {
        return secondary_facility;
    }

    public int realmGet$to_timestamp() {
        return to_timestamp;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public Worker realmGet$worker() {
        return worker;
    }

    public Worktype realmGet$worktype() {
        return worktype;
    }
}
