/*
 * Realm row for one planned job. It holds the worker or company, the same work parameter links a
 * Rosteritem carries, a planned start and stop, and lists of planned material usages and attached
 * files. Through ParameterSource its links can be copied into a new work. Through StartOfDayDate
 * it is placed on a day and ordered by planned_start_timestamp. is_executed starts false and is
 * changed with realmSet$is_executed; the start, stop and executed columns are indexed for
 * filtering.
 */
package com.weldevel.core.model;

import com.weldevel.core.helper.ConversionHelper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Planned work for a worker (or for anyone of the company while worker is null), shown on the todo
 * list.
 */
public class Planitem extends RealmObject implements ParameterSource, StartOfDayDate {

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
     * Null when the plan is not assigned to one worker; realmSet$worker can assign it later.
     */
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
     * Not part of ParameterSource, so copying parameters from a plan does not carry the customer
     * person.
     */
    public CustomerPerson customer_person;
    public String description;
    public String outer_id;

    /**
     * Feeds both getStartOfDayDate and getTimestampForSorting, so changing it moves the plan in
     * day grouping and in order at the same time.
     */
    @Index
    public int planned_start_timestamp;

    @Index
    public int planned_stop_timestamp;

    @Index
    public boolean is_executed;

    /**
     * The constructor does not set these lists, so on an instance made with new they stay null
     * until assigned.
     */
    public RealmList<MaterialPlannedUsage> material_planned_usages;
    public RealmList<PlanitemFile> planitem_files;

    public Planitem() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.planned_start_timestamp = 0;
        this.planned_stop_timestamp = 0;
        this.is_executed = false;
    }

    /**
     * Returns the same field as realmGet$worktype; the name must match ParameterSource.
     */
    @Override
    public Worktype getWorktytpe() {
        return worktype;
    }

    /**
     * The day the plan starts on, at midnight, for the todo timeline.
     */
    @Override
    public Date getStartOfDayDate() {
        // ConversionHelper turns the int planned start into the Date at the start of that day, so
        // all plans starting on one day share the same key.
        return ConversionHelper.getStartOfDayDate(planned_start_timestamp);
    }

    /**
     * Plans are ordered by their planned start.
     */
    @Override
    public int getTimestampForSorting() {
        // Two plans with the same start return equal values here, so any tie-break is left to the
        // sorter.
        return planned_start_timestamp;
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
     * customer_person, description and outer_id are reachable only through these readers or the
     * public fields, not through ParameterSource.
     */
    public CustomerPerson realmGet$customer_person() {
        return customer_person;
    }

    public String realmGet$description() {
        return description;
    }

    public RealmList<MaterialPlannedUsage> realmGet$material_planned_usages() {
        return material_planned_usages;
    }

    public String realmGet$outer_id() {
        return outer_id;
    }

    public RealmList<PlanitemFile> realmGet$planitem_files() {
        return planitem_files;
    }

    public int realmGet$planned_start_timestamp() {
        return planned_start_timestamp;
    }

    public int realmGet$planned_stop_timestamp() {
        return planned_stop_timestamp;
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

    public Workobject realmGet$workobject() {
        return workobject;
    }

    public Worktype realmGet$worktype() {
        return worktype;
    }

    public void realmSet$is_executed(boolean is_executed) {
        this.is_executed = is_executed;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
