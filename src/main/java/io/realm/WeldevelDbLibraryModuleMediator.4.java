package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Marks this class as a Realm module; this mediator routes work for each model class in the chain
 * below to its generated proxy.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {
    /**
     * Dispatches one insert to the generated proxy of the object's model class. A null object
     * throws NullPointerException at the getClass() call, before any branch runs.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The cast is unchecked because getSuperclass() returns Class<? super T>. For a proxy it
        // is sound, since every proxy extends its model class.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The chain uses exact equals, not instanceof, so each class can match only one branch and
        // their order does not matter. Every model class in this module needs its own branch here,
        // or inserting it reaches the exception at the end.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The cast always succeeds, because the branch is chosen by the exact class of the
            // object or its proxy.
            com_weldevel_core_model_CompanyRealmProxy.insert(realm, (com.weldevel.core.model.Company) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            com_weldevel_core_model_SilageTransportRealmProxy.insert(realm, (com.weldevel.core.model.SilageTransport) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            com_weldevel_core_model_WorkdonePictureRealmProxy.insert(realm, (com.weldevel.core.model.WorkdonePicture) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            com_weldevel_core_model_CustomerRealmProxy.insert(realm, (com.weldevel.core.model.Customer) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            com_weldevel_core_model_WorkobjectCategoryRealmProxy.insert(realm, (com.weldevel.core.model.WorkobjectCategory) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            com_weldevel_core_model_ProjectRealmProxy.insert(realm, (com.weldevel.core.model.Project) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            com_weldevel_core_model_MessageRealmProxy.insert(realm, (com.weldevel.core.model.Message) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            com_weldevel_core_model_WorkerRealmProxy.insert(realm, (com.weldevel.core.model.Worker) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            com_weldevel_core_model_WorkplaceRealmProxy.insert(realm, (com.weldevel.core.model.Workplace) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            com_weldevel_core_model_AmountCategoryRealmProxy.insert(realm, (com.weldevel.core.model.AmountCategory) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            com_weldevel_core_model_SessionRealmProxy.insert(realm, (com.weldevel.core.model.Session) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, (com.weldevel.core.model.MaintenanceUnit) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            com_weldevel_core_model_FacilityRealmProxy.insert(realm, (com.weldevel.core.model.Facility) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            com_weldevel_core_model_LastUpdateLedgerRealmProxy.insert(realm, (com.weldevel.core.model.LastUpdateLedger) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            com_weldevel_core_model_MaterialCategoryRealmProxy.insert(realm, (com.weldevel.core.model.MaterialCategory) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            com_weldevel_core_model_SignedDocumentRealmProxy.insert(realm, (com.weldevel.core.model.SignedDocument) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insert(realm, (com.weldevel.core.model.MaterialPlannedUsage) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            com_weldevel_core_model_FaultitemRealmProxy.insert(realm, (com.weldevel.core.model.Faultitem) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            com_weldevel_core_model_FolderTypeRealmProxy.insert(realm, (com.weldevel.core.model.FolderType) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            com_weldevel_core_model_RosteritemRealmProxy.insert(realm, (com.weldevel.core.model.Rosteritem) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            com_weldevel_core_model_DeviceLocationRealmProxy.insert(realm, (com.weldevel.core.model.DeviceLocation) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insert(realm, (com.weldevel.core.model.WorkerFactoryCredentials) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            com_weldevel_core_model_DeviceRealmProxy.insert(realm, (com.weldevel.core.model.Device) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            com_weldevel_core_model_NfcTagRealmProxy.insert(realm, (com.weldevel.core.model.NfcTag) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            com_weldevel_core_model_CustomerPersonRealmProxy.insert(realm, (com.weldevel.core.model.CustomerPerson) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            com_weldevel_core_model_FacilityTypeRealmProxy.insert(realm, (com.weldevel.core.model.FacilityType) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            com_weldevel_core_model_MaterialUsageAddingRealmProxy.insert(realm, (com.weldevel.core.model.MaterialUsageAdding) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            com_weldevel_core_model_FuelFillingRealmProxy.insert(realm, (com.weldevel.core.model.FuelFilling) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            com_weldevel_core_model_MaterialUsageRealmProxy.insert(realm, (com.weldevel.core.model.MaterialUsage) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            com_weldevel_core_model_FileitemRealmProxy.insert(realm, (com.weldevel.core.model.Fileitem) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insert(realm, (com.weldevel.core.model.WeldevelObjectRelation) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            com_weldevel_core_model_FuelRealmProxy.insert(realm, (com.weldevel.core.model.Fuel) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            com_weldevel_core_model_SystemPropertiesRealmProxy.insert(realm, (com.weldevel.core.model.SystemProperties) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            com_weldevel_core_model_NotificationLedgerItemRealmProxy.insert(realm, (com.weldevel.core.model.NotificationLedgerItem) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            com_weldevel_core_model_NotificationRealmProxy.insert(realm, (com.weldevel.core.model.Notification) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            com_weldevel_core_model_WorktypeRealmProxy.insert(realm, (com.weldevel.core.model.Worktype) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, (com.weldevel.core.model.JourneyForm) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            com_weldevel_core_model_DeviceSettingsRealmProxy.insert(realm, (com.weldevel.core.model.DeviceSettings) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            com_weldevel_core_model_FolderLayoutRealmProxy.insert(realm, (com.weldevel.core.model.FolderLayout) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            com_weldevel_core_model_CompanyTypeRealmProxy.insert(realm, (com.weldevel.core.model.CompanyType) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            com_weldevel_core_model_WorkerPropertiesRealmProxy.insert(realm, (com.weldevel.core.model.WorkerProperties) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            com_weldevel_core_model_LoggedUserRealmProxy.insert(realm, (com.weldevel.core.model.LoggedUser) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            com_weldevel_core_model_MaterialRealmProxy.insert(realm, (com.weldevel.core.model.Material) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            com_weldevel_core_model_TransportCaseRealmProxy.insert(realm, (com.weldevel.core.model.TransportCase) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            com_weldevel_core_model_TripRouteRealmProxy.insert(realm, (com.weldevel.core.model.TripRoute) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, (com.weldevel.core.model.Workobject) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            com_weldevel_core_model_CostAccountRealmProxy.insert(realm, (com.weldevel.core.model.CostAccount) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            com_weldevel_core_model_StarredEntityRealmProxy.insert(realm, (com.weldevel.core.model.StarredEntity) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            com_weldevel_core_model_DepartmentRealmProxy.insert(realm, (com.weldevel.core.model.Department) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            com_weldevel_core_model_PlanitemRealmProxy.insert(realm, (com.weldevel.core.model.Planitem) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            com_weldevel_core_model_JourneyFormItemRealmProxy.insert(realm, (com.weldevel.core.model.JourneyFormItem) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            com_weldevel_core_model_WorkdoneRealmProxy.insert(realm, (com.weldevel.core.model.Workdone) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            com_weldevel_core_model_TestModelRealmProxy.insert(realm, (com.weldevel.core.model.TestModel) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            com_weldevel_core_model_MutationRequestRealmProxy.insert(realm, (com.weldevel.core.model.MutationRequest) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            com_weldevel_core_model_ActiveParametersBundleRealmProxy.insert(realm, (com.weldevel.core.model.ActiveParametersBundle) object, cache);
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, (com.weldevel.core.model.PlanitemFile) object, cache);
        } else {
            // Nothing has been written for the object when this throws, since no proxy insert ran.
            throw getMissingProxyClassException(clazz);
        }
    }

}
