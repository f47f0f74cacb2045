package io.realm;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.CompanyType;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.CustomerPerson;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FacilityType;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Message;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.NotificationLedgerItem;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.PlanitemFile;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Session;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.TestModel;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.TripRoute;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkdonePicture;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.WorkobjectCategory;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.model.Worktype;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator for the model classes in com.weldevel.core.model. It routes generic Realm calls to the
 * proxy class of each model type, and every model it supports appears as one branch in
 * createDetachedCopy.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object by handing it to the proxy class for its model
     * type. That proxy does the field-by-field copy. The cache lets callers share results across
     * several calls, and mappings it already holds are reused.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are proxy subclasses of their model class, so the superclass is the
        // model class to dispatch on. An unmanaged model instance yields its own parent class here
        // instead, which matches no branch below and ends in the exception at the end.
        Class clazz = realmObject.getClass().getSuperclass();

        // Matching uses exact class equality, not isAssignableFrom, so the order of branches does
        // not change the result. Each model class appears once, and a subclass of a listed model
        // never matches its parent's branch.
        if (clazz.equals(Company.class)) {
            // Each branch starts the copy at depth 0, and maxDepth limits how many levels of
            // linked objects are copied below the root. The same cache map goes to every proxy
            // call, so an object reached twice maps to one copy and reference cycles end. The raw
            // Class.cast checks the result's runtime type before the unchecked cast to E.
            return (E) clazz.cast(com_weldevel_core_model_CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SilageTransport.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SilageTransportRealmProxy.createDetachedCopy((SilageTransport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkdonePicture.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkdonePictureRealmProxy.createDetachedCopy((WorkdonePicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customer.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkobjectCategory.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkobjectCategoryRealmProxy.createDetachedCopy((WorkobjectCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Project.class)) {
            return (E) clazz.cast(com_weldevel_core_model_ProjectRealmProxy.createDetachedCopy((Project) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Message.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Worker.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkerRealmProxy.createDetachedCopy((Worker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Workplace.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkplaceRealmProxy.createDetachedCopy((Workplace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AmountCategory.class)) {
            return (E) clazz.cast(com_weldevel_core_model_AmountCategoryRealmProxy.createDetachedCopy((AmountCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Session.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SessionRealmProxy.createDetachedCopy((Session) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaintenanceUnit.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaintenanceUnitRealmProxy.createDetachedCopy((MaintenanceUnit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Facility.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FacilityRealmProxy.createDetachedCopy((Facility) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LastUpdateLedger.class)) {
            return (E) clazz.cast(com_weldevel_core_model_LastUpdateLedgerRealmProxy.createDetachedCopy((LastUpdateLedger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialCategory.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialCategoryRealmProxy.createDetachedCopy((MaterialCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SignedDocument.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SignedDocumentRealmProxy.createDetachedCopy((SignedDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialPlannedUsage.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createDetachedCopy((MaterialPlannedUsage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Faultitem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FaultitemRealmProxy.createDetachedCopy((Faultitem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FolderType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FolderTypeRealmProxy.createDetachedCopy((FolderType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Rosteritem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_RosteritemRealmProxy.createDetachedCopy((Rosteritem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceLocation.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DeviceLocationRealmProxy.createDetachedCopy((DeviceLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkerFactoryCredentials.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createDetachedCopy((WorkerFactoryCredentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Device.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DeviceRealmProxy.createDetachedCopy((Device) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NfcTag.class)) {
            return (E) clazz.cast(com_weldevel_core_model_NfcTagRealmProxy.createDetachedCopy((NfcTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerPerson.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CustomerPersonRealmProxy.createDetachedCopy((CustomerPerson) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacilityType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FacilityTypeRealmProxy.createDetachedCopy((FacilityType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialUsageAdding.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialUsageAddingRealmProxy.createDetachedCopy((MaterialUsageAdding) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FuelFilling.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FuelFillingRealmProxy.createDetachedCopy((FuelFilling) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialUsage.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialUsageRealmProxy.createDetachedCopy((MaterialUsage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Fileitem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FileitemRealmProxy.createDetachedCopy((Fileitem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeldevelObjectRelation.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createDetachedCopy((WeldevelObjectRelation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Fuel.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FuelRealmProxy.createDetachedCopy((Fuel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SystemProperties.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SystemPropertiesRealmProxy.createDetachedCopy((SystemProperties) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationLedgerItem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_NotificationLedgerItemRealmProxy.createDetachedCopy((NotificationLedgerItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return (E) clazz.cast(com_weldevel_core_model_NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Worktype.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorktypeRealmProxy.createDetachedCopy((Worktype) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JourneyForm.class)) {
            return (E) clazz.cast(com_weldevel_core_model_JourneyFormRealmProxy.createDetachedCopy((JourneyForm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceSettings.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DeviceSettingsRealmProxy.createDetachedCopy((DeviceSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FolderLayout.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FolderLayoutRealmProxy.createDetachedCopy((FolderLayout) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CompanyTypeRealmProxy.createDetachedCopy((CompanyType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkerProperties.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkerPropertiesRealmProxy.createDetachedCopy((WorkerProperties) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoggedUser.class)) {
            return (E) clazz.cast(com_weldevel_core_model_LoggedUserRealmProxy.createDetachedCopy((LoggedUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Material.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialRealmProxy.createDetachedCopy((Material) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransportCase.class)) {
            return (E) clazz.cast(com_weldevel_core_model_TransportCaseRealmProxy.createDetachedCopy((TransportCase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripRoute.class)) {
            return (E) clazz.cast(com_weldevel_core_model_TripRouteRealmProxy.createDetachedCopy((TripRoute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Workobject.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkobjectRealmProxy.createDetachedCopy((Workobject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CostAccount.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CostAccountRealmProxy.createDetachedCopy((CostAccount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StarredEntity.class)) {
            return (E) clazz.cast(com_weldevel_core_model_StarredEntityRealmProxy.createDetachedCopy((StarredEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Department.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DepartmentRealmProxy.createDetachedCopy((Department) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Planitem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_PlanitemRealmProxy.createDetachedCopy((Planitem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JourneyFormItem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_JourneyFormItemRealmProxy.createDetachedCopy((JourneyFormItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Workdone.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkdoneRealmProxy.createDetachedCopy((Workdone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TestModel.class)) {
            return (E) clazz.cast(com_weldevel_core_model_TestModelRealmProxy.createDetachedCopy((TestModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MutationRequest.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MutationRequestRealmProxy.createDetachedCopy((MutationRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActiveParametersBundle.class)) {
            return (E) clazz.cast(com_weldevel_core_model_ActiveParametersBundleRealmProxy.createDetachedCopy((ActiveParametersBundle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlanitemFile.class)) {
            return (E) clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createDetachedCopy((PlanitemFile) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any class not listed above, including a model type added to the schema
            // without a matching branch here. Each new model class needs its own branch, or
            // detached copies of it fail at runtime.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always true: this module declares that the Realm transformer has been applied to its model
     * classes. Realm relies on this to treat field access on those classes as going through the
     * proxies.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
