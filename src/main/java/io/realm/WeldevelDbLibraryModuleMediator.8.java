package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator that routes JSON-based create-or-update calls to the proxy class
 * registered for each model type.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Creates or updates one object of the requested model type from a JSON object. It hands the
     * work to that type's proxy class. The realm, json and update arguments are passed through
     * unchanged, so the proxy alone decides how update changes the write and how fields are read.
     * Any JSONException the proxy throws propagates to the caller, because nothing here catches
     * it. The method never returns an instance for a class it does not list.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs the base mediator's class check before any branch is tried. A class argument it
        // rejects therefore fails here, ahead of the comparison chain.
        checkClass(clazz);

        // Dispatch compares Class objects with equals, so it matches exact types only. A subclass
        // of a listed model, or any other class that merely relates to one, matches no branch and
        // reaches the exception at the end. Each model appears exactly once, so branch order does
        // not change the result. It only changes cost: a lookup performs as many comparisons as
        // the matching branch's position, which is 56 for the last one. A new model needs its own
        // branch here, paired with its generated proxy class, or calls for it fail at the end of
        // the chain.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The returned object passes through clazz.cast, which is checked at run time. If a
            // proxy ever returns an object that is not an instance of the requested class, this
            // throws ClassCastException instead of handing back a wrongly typed value. A null from
            // the proxy passes through as null. The (E) cast that follows is unchecked and adds no
            // check of its own. Every branch below uses this same pattern.
            return (E) clazz.cast(io.realm.com_weldevel_core_model_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_SilageTransportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkdonePictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkobjectCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_AmountCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MaintenanceUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            // This branch and the others follow the same rule: the model class on the condition
            // line and the proxy on the return line must name the same type. A mismatch would trip
            // the clazz.cast check on every call for that type.
            return (E) clazz.cast(io.realm.com_weldevel_core_model_LastUpdateLedgerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MaterialCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_SignedDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FaultitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FolderTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_RosteritemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_DeviceLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_NfcTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_CustomerPersonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FacilityTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MaterialUsageAddingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FuelFillingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MaterialUsageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FileitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FuelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_NotificationLedgerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorktypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_JourneyFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_DeviceSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_FolderLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_CompanyTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_LoggedUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_TransportCaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_TripRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkobjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_CostAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_StarredEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_DepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_PlanitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_WorkdoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_TestModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_MutationRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_ActiveParametersBundleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            return (E) clazz.cast(io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for every class absent from the chain, including subclasses of listed
            // models. The method throws rather than returning null, so a null result can only come
            // from a proxy, never from an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
