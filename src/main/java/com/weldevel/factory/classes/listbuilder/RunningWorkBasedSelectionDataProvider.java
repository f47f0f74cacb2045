/*
 * Decides whether an entity appears selected. It compares the entity's uuid with the matching
 * field of the running work record, or with the session's active parameters when no work is
 * running. init captures both values once, during construction. isSelected then picks the field
 * from the attribute type given to the base constructor. Attribute types without a case, and any
 * null along the way, give false.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;

public class RunningWorkBasedSelectionDataProvider extends SelectionDataProvider {

    /**
     * Snapshot taken by init, so later changes to the running work are not seen by this instance.
     * It must keep no initializer: init runs inside the super constructor, and an initializer
     * would run afterwards and overwrite the value.
     */
    private Workdone ongoing;

    /**
     * Follows the same snapshot and no-initializer rule as ongoing.
     */
    private ActiveParametersBundle activeParametersBundle;

    public RunningWorkBasedSelectionDataProvider(int i_entityAttributeType) {
        super(i_entityAttributeType);
    }

    @Override
    protected void init() {
        // Both values are read at construction time, so a provider has to be rebuilt to see a
        // newly started or finished work.
        ongoing = WorkdoneManager.getInstance().getOngoing();
        activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
    }

    @Override
    public boolean isSelected(String i_uuid) {
        try {
            // without running work the active parameters decide the selection
            if (ongoing == null) {
                switch (this.getEntityAttributeType()) {
                    case Constants.ATTRIBUTE_MAIN_FACILITY:
                        // Example: with no running work, type ATTRIBUTE_MAIN_FACILITY and a bundle
                        // main-facility uuid of "f1", an i_uuid of "f1" returns true and "f2"
                        // returns false.
                        return i_uuid.equals(activeParametersBundle.realmGet$main_facility().realmGet$uuid());

                    case Constants.ATTRIBUTE_SECONDARY_FACILITY:
                        return i_uuid.equals(activeParametersBundle.realmGet$secondary_facility().realmGet$uuid());

                    case Constants.ATTRIBUTE_WORKTYPE:
                        return i_uuid.equals(activeParametersBundle.realmGet$worktype().realmGet$uuid());

                    case Constants.ATTRIBUTE_WORKOBJECT:
                    // Type 12 shares the workobject comparison.
                    case 12:
                        return i_uuid.equals(activeParametersBundle.realmGet$workobject().realmGet$uuid());

                    case Constants.ATTRIBUTE_CUSTOMER:
                        return i_uuid.equals(activeParametersBundle.realmGet$customer().realmGet$uuid());

                    case Constants.ATTRIBUTE_PROJECT:
                        return i_uuid.equals(activeParametersBundle.realmGet$project().realmGet$uuid());

                    case Constants.ATTRIBUTE_COSTACCOUNT:
                        return i_uuid.equals(activeParametersBundle.realmGet$cost_account().realmGet$uuid());

                    case Constants.ATTRIBUTE_MAINTENANCE_UNIT:
                        return i_uuid.equals(activeParametersBundle.realmGet$maintenance_unit().realmGet$uuid());

                    default:
                        break;
                }
            } else {
                // A running work record always takes precedence, even when the active bundle holds
                // other values.
                switch (this.getEntityAttributeType()) {
                    case Constants.ATTRIBUTE_MAIN_FACILITY:
                        return i_uuid.equals(ongoing.realmGet$main_facility().realmGet$uuid());

                    case Constants.ATTRIBUTE_SECONDARY_FACILITY:
                        return i_uuid.equals(ongoing.realmGet$secondary_facility().realmGet$uuid());

                    case Constants.ATTRIBUTE_WORKTYPE:
                        return i_uuid.equals(ongoing.realmGet$worktype().realmGet$uuid());

                    case Constants.ATTRIBUTE_WORKOBJECT:
                    case 12:
                        return i_uuid.equals(ongoing.realmGet$workobject().realmGet$uuid());

                    case Constants.ATTRIBUTE_CUSTOMER:
                        return i_uuid.equals(ongoing.realmGet$customer().realmGet$uuid());

                    case Constants.ATTRIBUTE_PROJECT:
                        return i_uuid.equals(ongoing.realmGet$project().realmGet$uuid());

                    case Constants.ATTRIBUTE_COSTACCOUNT:
                        return i_uuid.equals(ongoing.realmGet$cost_account().realmGet$uuid());

                    case Constants.ATTRIBUTE_MAINTENANCE_UNIT:
                        return i_uuid.equals(ongoing.realmGet$maintenance_unit().realmGet$uuid());

                    default:
                        break;
                }
            }
            // Reached only through a default branch, that is, an attribute type with no case.
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }
}
