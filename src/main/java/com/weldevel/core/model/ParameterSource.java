/*
 * Interface implemented by Planitem and Rosteritem. Each getter returns the matching link field
 * and returns null when that link is unset.
 */
package com.weldevel.core.model;

/**
 * Anything that carries the parameters of a work (worktype, facilities, project, customer...), so
 * a new Workdone can copy them with cloneParameters.
 */
public interface ParameterSource {

    /**
     * The misspelled name getWorktytpe is part of the contract, so callers and implementations
     * must use it as it stands.
     */
    Worktype getWorktytpe();

    Facility getMainFacility();

    Facility getSecondaryFacility();

    Customer getCustomer();

    MaintenanceUnit getMaintenanceUnit();

    Workobject getWorkobject();

    CostAccount getCostAccount();

    Project getProject();
}
