/*
 * Holds one worker's chosen work parameters as a Realm row keyed by that worker's uuid, with each
 * parameter a link to its master data row. Callers read the links through the ParameterSource
 * getters. Desktop folders turn them into a label with getValueByFolderTypeName, which maps a
 * folder type name to one link and returns that link's name. Several fields can be read under two
 * getter names, e.g. getMainFacility and getMain_facility. Unset parameters stay null and come
 * back as null.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Work parameters a worker has picked for the next work; uuid is the worker uuid.
 */
public class ActiveParametersBundle extends RealmObject implements ParameterSource {

    /**
     * The primary key is the worker's uuid, so each worker has at most one bundle.
     */
    @PrimaryKey
    public String uuid;

    /**
     * Set through setWorker or realmSet$worker, which both assign this same field.
     */
    public Worker worker;
    public Worktype worktype;
    public Facility main_facility;
    public Facility secondary_facility;
    public Project project;
    public Customer customer;
    public Workobject workobject;
    public MaintenanceUnit maintenance_unit;
    public CostAccount cost_account;

    public ActiveParametersBundle() {
    }

    @Override
    public Worktype getWorktytpe() {
        return worktype;
    }

    /**
     * Name of the parameter a desktop folder of this type shows, e.g. "WORKTYPE" gives the
     * worktype's name and "FACILITIES" the main and secondary facility joined by "; ". Null when
     * the parameter is not set or the folder type has none.
     */
    public String getValueByFolderTypeName(String folderTypeName) {
        // Stays null for any folder type name that no branch below matches.
        String value = null;
        // Names are compared exactly and case-sensitively, and folderTypeName must not be null
        // because equals is called on it.
        if (folderTypeName.equals("WORKTYPE")) {
            value = worktype == null ? null : worktype.name;
        } else if (folderTypeName.equals("PROJECT")) {
            value = project == null ? null : project.name;
        } else if (folderTypeName.equals("MAIN_FACILITY")) {
            value = main_facility == null ? null : main_facility.name;
        } else if (folderTypeName.equals("SECONDARY_FACILITY")) {
            value = secondary_facility == null ? null : secondary_facility.name;
        } else if (folderTypeName.equals("FACILITIES")) {
            // This branch reads getDisplayName, while the other branches read the name field
            // directly.
            if (main_facility != null) {
                value = main_facility.getDisplayName();
            }
            if (secondary_facility != null) {
                // The separator is added only when a main facility came first. Main "Tractor" with
                // secondary "Plough" gives "Tractor; Plough", and a secondary alone gives just
                // "Plough".
                value = value == null ? "" : value + "; ";
                value += secondary_facility.getDisplayName();
            }
        } else if (folderTypeName.equals("CUSTOMER")) {
            value = customer == null ? null : customer.name;
        } else if (folderTypeName.equals("MAINTENANCE_UNIT")) {
            value = maintenance_unit == null ? null : maintenance_unit.name;
        } else if (folderTypeName.equals("COSTACCOUNT")) {
            value = cost_account == null ? null : cost_account.name;
        } else if (folderTypeName.equals("DEFAULT_WORKOBJECT") || folderTypeName.equals("AGRIFIELD_WORKOBJECT")) {
            value = workobject == null ? null : workobject.name;
        }
        return value;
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

    /**
     * Returns the same field as getMainFacility, under the field's own name.
     */
    public Facility getMain_facility() {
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

    /**
     * Returns the same field as getSecondaryFacility, under the field's own name.
     */
    public Facility getSecondary_facility() {
        return secondary_facility;
    }

    @Override
    public Workobject getWorkobject() {
        return workobject;
    }

    /**
     * Returns the same field as getWorktytpe.
     */
    public Worktype getWorktype() {
        return worktype;
    }

    public CostAccount realmGet$cost_account() {
        return cost_account;
    }

    public Customer realmGet$customer() {
        return customer;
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

    public Workobject realmGet$workobject() {
        return workobject;
    }

    public Worktype realmGet$worktype() {
        return worktype;
    }

    public void realmSet$cost_account(CostAccount cost_account) {
        this.cost_account = cost_account;
    }

    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    public void realmSet$main_facility(Facility main_facility) {
        this.main_facility = main_facility;
    }

    public void realmSet$maintenance_unit(MaintenanceUnit maintenance_unit) {
        this.maintenance_unit = maintenance_unit;
    }

    public void realmSet$project(Project project) {
        this.project = project;
    }

    public void realmSet$secondary_facility(Facility secondary_facility) {
        this.secondary_facility = secondary_facility;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    public void realmSet$workobject(Workobject workobject) {
        this.workobject = workobject;
    }

    public void realmSet$worktype(Worktype worktype) {
        this.worktype = worktype;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }
}
