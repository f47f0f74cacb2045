package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Realm module for the 56 model classes in com.weldevel.core.model. Each class is paired with its
 * proxy class, and every per-class method here must cover exactly the same set of classes.
 */
@io.realm.annotations.RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this module handles. It is filled once during class
     * initialisation and then wrapped read-only. A class added here must also be added to
     * getExpectedObjectSchemaInfoMap and to the createColumnInfo chain. Otherwise the map has no
     * entry for it and createColumnInfo ends in the exception branch for it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 56 is only a sizing hint. HashSet rounds it up to 64 buckets, and at the default
        // load factor of 0.75 the resize threshold is 48. Adding all 56 classes therefore grows
        // the table once, and the set would still accept more entries. A repeated add of the same
        // class is ignored, so the final size can be lower than the number of add calls.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(56);
        modelClasses.add(com.weldevel.core.model.Company.class);
        modelClasses.add(com.weldevel.core.model.SilageTransport.class);
        modelClasses.add(com.weldevel.core.model.WorkdonePicture.class);
        modelClasses.add(com.weldevel.core.model.Customer.class);
        modelClasses.add(com.weldevel.core.model.WorkobjectCategory.class);
        modelClasses.add(com.weldevel.core.model.Project.class);
        modelClasses.add(com.weldevel.core.model.Message.class);
        modelClasses.add(com.weldevel.core.model.Worker.class);
        modelClasses.add(com.weldevel.core.model.Workplace.class);
        modelClasses.add(com.weldevel.core.model.AmountCategory.class);
        modelClasses.add(com.weldevel.core.model.Session.class);
        modelClasses.add(com.weldevel.core.model.MaintenanceUnit.class);
        modelClasses.add(com.weldevel.core.model.Facility.class);
        modelClasses.add(com.weldevel.core.model.LastUpdateLedger.class);
        modelClasses.add(com.weldevel.core.model.MaterialCategory.class);
        modelClasses.add(com.weldevel.core.model.SignedDocument.class);
        modelClasses.add(com.weldevel.core.model.MaterialPlannedUsage.class);
        modelClasses.add(com.weldevel.core.model.Faultitem.class);
        modelClasses.add(com.weldevel.core.model.FolderType.class);
        modelClasses.add(com.weldevel.core.model.Rosteritem.class);
        modelClasses.add(com.weldevel.core.model.DeviceLocation.class);
        modelClasses.add(com.weldevel.core.model.WorkerFactoryCredentials.class);
        modelClasses.add(com.weldevel.core.model.Device.class);
        modelClasses.add(com.weldevel.core.model.NfcTag.class);
        modelClasses.add(com.weldevel.core.model.CustomerPerson.class);
        modelClasses.add(com.weldevel.core.model.FacilityType.class);
        modelClasses.add(com.weldevel.core.model.MaterialUsageAdding.class);
        modelClasses.add(com.weldevel.core.model.FuelFilling.class);
        modelClasses.add(com.weldevel.core.model.MaterialUsage.class);
        modelClasses.add(com.weldevel.core.model.Fileitem.class);
        modelClasses.add(com.weldevel.core.model.WeldevelObjectRelation.class);
        modelClasses.add(com.weldevel.core.model.Fuel.class);
        modelClasses.add(com.weldevel.core.model.SystemProperties.class);
        modelClasses.add(com.weldevel.core.model.NotificationLedgerItem.class);
        modelClasses.add(com.weldevel.core.model.Notification.class);
        modelClasses.add(com.weldevel.core.model.Worktype.class);
        modelClasses.add(com.weldevel.core.model.JourneyForm.class);
        modelClasses.add(com.weldevel.core.model.DeviceSettings.class);
        modelClasses.add(com.weldevel.core.model.FolderLayout.class);
        modelClasses.add(com.weldevel.core.model.CompanyType.class);
        modelClasses.add(com.weldevel.core.model.WorkerProperties.class);
        modelClasses.add(com.weldevel.core.model.LoggedUser.class);
        modelClasses.add(com.weldevel.core.model.Material.class);
        modelClasses.add(com.weldevel.core.model.TransportCase.class);
        modelClasses.add(com.weldevel.core.model.TripRoute.class);
        modelClasses.add(com.weldevel.core.model.Workobject.class);
        modelClasses.add(com.weldevel.core.model.CostAccount.class);
        modelClasses.add(com.weldevel.core.model.StarredEntity.class);
        modelClasses.add(com.weldevel.core.model.Department.class);
        modelClasses.add(com.weldevel.core.model.Planitem.class);
        modelClasses.add(com.weldevel.core.model.JourneyFormItem.class);
        modelClasses.add(com.weldevel.core.model.Workdone.class);
        modelClasses.add(com.weldevel.core.model.TestModel.class);
        modelClasses.add(com.weldevel.core.model.MutationRequest.class);
        modelClasses.add(com.weldevel.core.model.ActiveParametersBundle.class);
        modelClasses.add(com.weldevel.core.model.PlanitemFile.class);
        // Callers only ever see this read-only view, so add or remove through MODEL_CLASSES throws
        // UnsupportedOperationException. The modifiable set is not kept in any field and cannot be
        // reached after this line.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the expected schema info for every model class, keyed by the same classes as
     * MODEL_CLASSES. A new HashMap is built on each call, so a caller that changes the returned
     * map does not affect later calls. Each value comes from the static
     * getExpectedObjectSchemaInfo of the matching proxy class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as MODEL_CLASSES. Capacity 56 becomes 64 buckets with a threshold of 48, so
        // the 56 puts cause one resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(56);
        // Each key is paired with the proxy whose name is the model's full name with dots turned
        // into underscores, plus RealmProxy. For example, com.weldevel.core.model.Company maps to
        // com_weldevel_core_model_CompanyRealmProxy. A mismatched pair would give a class another
        // class's schema info.
        infoMap.put(com.weldevel.core.model.Company.class, io.realm.com_weldevel_core_model_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SilageTransport.class, io.realm.com_weldevel_core_model_SilageTransportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkdonePicture.class, io.realm.com_weldevel_core_model_WorkdonePictureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Customer.class, io.realm.com_weldevel_core_model_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkobjectCategory.class, io.realm.com_weldevel_core_model_WorkobjectCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Project.class, io.realm.com_weldevel_core_model_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Message.class, io.realm.com_weldevel_core_model_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Worker.class, io.realm.com_weldevel_core_model_WorkerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Workplace.class, io.realm.com_weldevel_core_model_WorkplaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.AmountCategory.class, io.realm.com_weldevel_core_model_AmountCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Session.class, io.realm.com_weldevel_core_model_SessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaintenanceUnit.class, io.realm.com_weldevel_core_model_MaintenanceUnitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Facility.class, io.realm.com_weldevel_core_model_FacilityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.LastUpdateLedger.class, io.realm.com_weldevel_core_model_LastUpdateLedgerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialCategory.class, io.realm.com_weldevel_core_model_MaterialCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SignedDocument.class, io.realm.com_weldevel_core_model_SignedDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialPlannedUsage.class, io.realm.com_weldevel_core_model_MaterialPlannedUsageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Faultitem.class, io.realm.com_weldevel_core_model_FaultitemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FolderType.class, io.realm.com_weldevel_core_model_FolderTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Rosteritem.class, io.realm.com_weldevel_core_model_RosteritemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.DeviceLocation.class, io.realm.com_weldevel_core_model_DeviceLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkerFactoryCredentials.class, io.realm.com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Device.class, io.realm.com_weldevel_core_model_DeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.NfcTag.class, io.realm.com_weldevel_core_model_NfcTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CustomerPerson.class, io.realm.com_weldevel_core_model_CustomerPersonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FacilityType.class, io.realm.com_weldevel_core_model_FacilityTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialUsageAdding.class, io.realm.com_weldevel_core_model_MaterialUsageAddingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FuelFilling.class, io.realm.com_weldevel_core_model_FuelFillingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialUsage.class, io.realm.com_weldevel_core_model_MaterialUsageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Fileitem.class, io.realm.com_weldevel_core_model_FileitemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WeldevelObjectRelation.class, io.realm.com_weldevel_core_model_WeldevelObjectRelationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Fuel.class, io.realm.com_weldevel_core_model_FuelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SystemProperties.class, io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.NotificationLedgerItem.class, io.realm.com_weldevel_core_model_NotificationLedgerItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Notification.class, io.realm.com_weldevel_core_model_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Worktype.class, io.realm.com_weldevel_core_model_WorktypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.JourneyForm.class, io.realm.com_weldevel_core_model_JourneyFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.DeviceSettings.class, io.realm.com_weldevel_core_model_DeviceSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FolderLayout.class, io.realm.com_weldevel_core_model_FolderLayoutRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CompanyType.class, io.realm.com_weldevel_core_model_CompanyTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkerProperties.class, io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.LoggedUser.class, io.realm.com_weldevel_core_model_LoggedUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Material.class, io.realm.com_weldevel_core_model_MaterialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.TransportCase.class, io.realm.com_weldevel_core_model_TransportCaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.TripRoute.class, io.realm.com_weldevel_core_model_TripRouteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Workobject.class, io.realm.com_weldevel_core_model_WorkobjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CostAccount.class, io.realm.com_weldevel_core_model_CostAccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.StarredEntity.class, io.realm.com_weldevel_core_model_StarredEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Department.class, io.realm.com_weldevel_core_model_DepartmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Planitem.class, io.realm.com_weldevel_core_model_PlanitemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.JourneyFormItem.class, io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Workdone.class, io.realm.com_weldevel_core_model_WorkdoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.TestModel.class, io.realm.com_weldevel_core_model_TestModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MutationRequest.class, io.realm.com_weldevel_core_model_MutationRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.ActiveParametersBundle.class, io.realm.com_weldevel_core_model_ActiveParametersBundleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.PlanitemFile.class, io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.getExpectedObjectSchemaInfo());
        // All 56 puts use distinct keys, so none overwrites another and the map ends with 56
        // entries, matching MODEL_CLASSES.
        return infoMap;
    }

    /**
     * Builds the column info for one model class by handing schemaInfo to that class's proxy. Only
     * the exact classes listed in the chain are accepted, and anything else ends in the exception
     * at the bottom.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison. If it let a null clazz through, the first
        // clazz.equals call would throw NullPointerException.
        checkClass(clazz);
        // Matching uses Class.equals, which compares class identity. A subclass of a model class
        // therefore matches none of these branches and falls through to the exception. Each class
        // appears once, so the branch order does not change the result. It only sets how many
        // comparisons run: 1 for Company, 56 for PlanitemFile.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The proxy here must be the same one used for this class in
            // getExpectedObjectSchemaInfoMap. Otherwise the column info would be built by a
            // different proxy than the one that supplied the schema info.
            return io.realm.com_weldevel_core_model_CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            return io.realm.com_weldevel_core_model_SilageTransportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return io.realm.com_weldevel_core_model_WorkdonePictureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return io.realm.com_weldevel_core_model_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return io.realm.com_weldevel_core_model_WorkobjectCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return io.realm.com_weldevel_core_model_ProjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            return io.realm.com_weldevel_core_model_MessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            return io.realm.com_weldevel_core_model_WorkerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return io.realm.com_weldevel_core_model_WorkplaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return io.realm.com_weldevel_core_model_AmountCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return io.realm.com_weldevel_core_model_SessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return io.realm.com_weldevel_core_model_MaintenanceUnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return io.realm.com_weldevel_core_model_FacilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            return io.realm.com_weldevel_core_model_LastUpdateLedgerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return io.realm.com_weldevel_core_model_MaterialCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return io.realm.com_weldevel_core_model_SignedDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return io.realm.com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            return io.realm.com_weldevel_core_model_FaultitemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return io.realm.com_weldevel_core_model_FolderTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            return io.realm.com_weldevel_core_model_RosteritemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return io.realm.com_weldevel_core_model_DeviceLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            return io.realm.com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            return io.realm.com_weldevel_core_model_DeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return io.realm.com_weldevel_core_model_NfcTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            return io.realm.com_weldevel_core_model_CustomerPersonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            return io.realm.com_weldevel_core_model_FacilityTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return io.realm.com_weldevel_core_model_MaterialUsageAddingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return io.realm.com_weldevel_core_model_FuelFillingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return io.realm.com_weldevel_core_model_MaterialUsageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return io.realm.com_weldevel_core_model_FileitemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return io.realm.com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            return io.realm.com_weldevel_core_model_FuelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            return io.realm.com_weldevel_core_model_NotificationLedgerItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return io.realm.com_weldevel_core_model_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return io.realm.com_weldevel_core_model_WorktypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            return io.realm.com_weldevel_core_model_JourneyFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return io.realm.com_weldevel_core_model_DeviceSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return io.realm.com_weldevel_core_model_FolderLayoutRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return io.realm.com_weldevel_core_model_CompanyTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return io.realm.com_weldevel_core_model_LoggedUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            return io.realm.com_weldevel_core_model_MaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return io.realm.com_weldevel_core_model_TransportCaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return io.realm.com_weldevel_core_model_TripRouteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            return io.realm.com_weldevel_core_model_WorkobjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return io.realm.com_weldevel_core_model_CostAccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return io.realm.com_weldevel_core_model_StarredEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return io.realm.com_weldevel_core_model_DepartmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            return io.realm.com_weldevel_core_model_PlanitemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            return io.realm.com_weldevel_core_model_WorkdoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            return io.realm.com_weldevel_core_model_TestModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return io.realm.com_weldevel_core_model_MutationRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return io.realm.com_weldevel_core_model_ActiveParametersBundleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            return io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
