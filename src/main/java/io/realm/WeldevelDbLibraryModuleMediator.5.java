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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mediator that routes Realm model objects to their generated proxy classes.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Bulk insert: picks the proxy for the first object's model type and then hands the
     * remaining objects in the iterator to the same proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache is passed to both the single-object call and the iterator call, so the proxy
        // working through the rest sees every entry recorded while the first object was written.
        // The initial capacity is the collection size, one slot per top-level object.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and throws nothing.
        if (iterator.hasNext()) {
            RealmModel firstObject = iterator.next();
            // Managed objects are instances of generated proxy subclasses, so their superclass is
            // the model class. Unmanaged objects are the model class itself. A null first element
            // fails here with a NullPointerException before anything is written.
            Class clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();
            // The match uses equals, not instanceof, so a subclass of a model that is not a Realm
            // proxy matches no branch and ends in the exception below. Because each class matches
            // at most one branch, the order of the branches does not matter.
            if (clazz.equals(Company.class)) {
                // For a one-element collection, this call is the whole insert, since the iterator
                // block below is skipped.
                com_weldevel_core_model_CompanyRealmProxy.insert(realm, (Company) firstObject, cache);
            } else if (clazz.equals(SilageTransport.class)) {
                com_weldevel_core_model_SilageTransportRealmProxy.insert(realm, (SilageTransport) firstObject, cache);
            } else if (clazz.equals(WorkdonePicture.class)) {
                com_weldevel_core_model_WorkdonePictureRealmProxy.insert(realm, (WorkdonePicture) firstObject, cache);
            } else if (clazz.equals(Customer.class)) {
                com_weldevel_core_model_CustomerRealmProxy.insert(realm, (Customer) firstObject, cache);
            } else if (clazz.equals(WorkobjectCategory.class)) {
                com_weldevel_core_model_WorkobjectCategoryRealmProxy.insert(realm, (WorkobjectCategory) firstObject, cache);
            } else if (clazz.equals(Project.class)) {
                com_weldevel_core_model_ProjectRealmProxy.insert(realm, (Project) firstObject, cache);
            } else if (clazz.equals(Message.class)) {
                com_weldevel_core_model_MessageRealmProxy.insert(realm, (Message) firstObject, cache);
            } else if (clazz.equals(Worker.class)) {
                com_weldevel_core_model_WorkerRealmProxy.insert(realm, (Worker) firstObject, cache);
            } else if (clazz.equals(Workplace.class)) {
                com_weldevel_core_model_WorkplaceRealmProxy.insert(realm, (Workplace) firstObject, cache);
            } else if (clazz.equals(AmountCategory.class)) {
                com_weldevel_core_model_AmountCategoryRealmProxy.insert(realm, (AmountCategory) firstObject, cache);
            } else if (clazz.equals(Session.class)) {
                com_weldevel_core_model_SessionRealmProxy.insert(realm, (Session) firstObject, cache);
            } else if (clazz.equals(MaintenanceUnit.class)) {
                com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, (MaintenanceUnit) firstObject, cache);
            } else if (clazz.equals(Facility.class)) {
                com_weldevel_core_model_FacilityRealmProxy.insert(realm, (Facility) firstObject, cache);
            } else if (clazz.equals(LastUpdateLedger.class)) {
                com_weldevel_core_model_LastUpdateLedgerRealmProxy.insert(realm, (LastUpdateLedger) firstObject, cache);
            } else if (clazz.equals(MaterialCategory.class)) {
                com_weldevel_core_model_MaterialCategoryRealmProxy.insert(realm, (MaterialCategory) firstObject, cache);
            } else if (clazz.equals(SignedDocument.class)) {
                com_weldevel_core_model_SignedDocumentRealmProxy.insert(realm, (SignedDocument) firstObject, cache);
            } else if (clazz.equals(MaterialPlannedUsage.class)) {
                com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insert(realm, (MaterialPlannedUsage) firstObject, cache);
            } else if (clazz.equals(Faultitem.class)) {
                com_weldevel_core_model_FaultitemRealmProxy.insert(realm, (Faultitem) firstObject, cache);
            } else if (clazz.equals(FolderType.class)) {
                com_weldevel_core_model_FolderTypeRealmProxy.insert(realm, (FolderType) firstObject, cache);
            } else if (clazz.equals(Rosteritem.class)) {
                com_weldevel_core_model_RosteritemRealmProxy.insert(realm, (Rosteritem) firstObject, cache);
            } else if (clazz.equals(DeviceLocation.class)) {
                com_weldevel_core_model_DeviceLocationRealmProxy.insert(realm, (DeviceLocation) firstObject, cache);
            } else if (clazz.equals(WorkerFactoryCredentials.class)) {
                com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insert(realm, (WorkerFactoryCredentials) firstObject, cache);
            } else if (clazz.equals(Device.class)) {
                com_weldevel_core_model_DeviceRealmProxy.insert(realm, (Device) firstObject, cache);
            } else if (clazz.equals(NfcTag.class)) {
                com_weldevel_core_model_NfcTagRealmProxy.insert(realm, (NfcTag) firstObject, cache);
            } else if (clazz.equals(CustomerPerson.class)) {
                com_weldevel_core_model_CustomerPersonRealmProxy.insert(realm, (CustomerPerson) firstObject, cache);
            } else if (clazz.equals(FacilityType.class)) {
                com_weldevel_core_model_FacilityTypeRealmProxy.insert(realm, (FacilityType) firstObject, cache);
            } else if (clazz.equals(MaterialUsageAdding.class)) {
                com_weldevel_core_model_MaterialUsageAddingRealmProxy.insert(realm, (MaterialUsageAdding) firstObject, cache);
            } else if (clazz.equals(FuelFilling.class)) {
                com_weldevel_core_model_FuelFillingRealmProxy.insert(realm, (FuelFilling) firstObject, cache);
            } else if (clazz.equals(MaterialUsage.class)) {
                com_weldevel_core_model_MaterialUsageRealmProxy.insert(realm, (MaterialUsage) firstObject, cache);
            } else if (clazz.equals(Fileitem.class)) {
                com_weldevel_core_model_FileitemRealmProxy.insert(realm, (Fileitem) firstObject, cache);
            } else if (clazz.equals(WeldevelObjectRelation.class)) {
                com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insert(realm, (WeldevelObjectRelation) firstObject, cache);
            } else if (clazz.equals(Fuel.class)) {
                com_weldevel_core_model_FuelRealmProxy.insert(realm, (Fuel) firstObject, cache);
            } else if (clazz.equals(SystemProperties.class)) {
                com_weldevel_core_model_SystemPropertiesRealmProxy.insert(realm, (SystemProperties) firstObject, cache);
            } else if (clazz.equals(NotificationLedgerItem.class)) {
                com_weldevel_core_model_NotificationLedgerItemRealmProxy.insert(realm, (NotificationLedgerItem) firstObject, cache);
            } else if (clazz.equals(Notification.class)) {
                com_weldevel_core_model_NotificationRealmProxy.insert(realm, (Notification) firstObject, cache);
            } else if (clazz.equals(Worktype.class)) {
                com_weldevel_core_model_WorktypeRealmProxy.insert(realm, (Worktype) firstObject, cache);
            } else if (clazz.equals(JourneyForm.class)) {
                com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, (JourneyForm) firstObject, cache);
            } else if (clazz.equals(DeviceSettings.class)) {
                com_weldevel_core_model_DeviceSettingsRealmProxy.insert(realm, (DeviceSettings) firstObject, cache);
            } else if (clazz.equals(FolderLayout.class)) {
                com_weldevel_core_model_FolderLayoutRealmProxy.insert(realm, (FolderLayout) firstObject, cache);
            } else if (clazz.equals(CompanyType.class)) {
                com_weldevel_core_model_CompanyTypeRealmProxy.insert(realm, (CompanyType) firstObject, cache);
            } else if (clazz.equals(WorkerProperties.class)) {
                com_weldevel_core_model_WorkerPropertiesRealmProxy.insert(realm, (WorkerProperties) firstObject, cache);
            } else if (clazz.equals(LoggedUser.class)) {
                com_weldevel_core_model_LoggedUserRealmProxy.insert(realm, (LoggedUser) firstObject, cache);
            } else if (clazz.equals(Material.class)) {
                com_weldevel_core_model_MaterialRealmProxy.insert(realm, (Material) firstObject, cache);
            } else if (clazz.equals(TransportCase.class)) {
                com_weldevel_core_model_TransportCaseRealmProxy.insert(realm, (TransportCase) firstObject, cache);
            } else if (clazz.equals(TripRoute.class)) {
                com_weldevel_core_model_TripRouteRealmProxy.insert(realm, (TripRoute) firstObject, cache);
            } else if (clazz.equals(Workobject.class)) {
                com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, (Workobject) firstObject, cache);
            } else if (clazz.equals(CostAccount.class)) {
                com_weldevel_core_model_CostAccountRealmProxy.insert(realm, (CostAccount) firstObject, cache);
            } else if (clazz.equals(StarredEntity.class)) {
                com_weldevel_core_model_StarredEntityRealmProxy.insert(realm, (StarredEntity) firstObject, cache);
            } else if (clazz.equals(Department.class)) {
                com_weldevel_core_model_DepartmentRealmProxy.insert(realm, (Department) firstObject, cache);
            } else if (clazz.equals(Planitem.class)) {
                com_weldevel_core_model_PlanitemRealmProxy.insert(realm, (Planitem) firstObject, cache);
            } else if (clazz.equals(JourneyFormItem.class)) {
                com_weldevel_core_model_JourneyFormItemRealmProxy.insert(realm, (JourneyFormItem) firstObject, cache);
            } else if (clazz.equals(Workdone.class)) {
                com_weldevel_core_model_WorkdoneRealmProxy.insert(realm, (Workdone) firstObject, cache);
            } else if (clazz.equals(TestModel.class)) {
                com_weldevel_core_model_TestModelRealmProxy.insert(realm, (TestModel) firstObject, cache);
            } else if (clazz.equals(MutationRequest.class)) {
                com_weldevel_core_model_MutationRequestRealmProxy.insert(realm, (MutationRequest) firstObject, cache);
            } else if (clazz.equals(ActiveParametersBundle.class)) {
                com_weldevel_core_model_ActiveParametersBundleRealmProxy.insert(realm, (ActiveParametersBundle) firstObject, cache);
            } else if (clazz.equals(PlanitemFile.class)) {
                com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, (PlanitemFile) firstObject, cache);
            } else {
                // This is reached before any write, so an unregistered class leaves the Realm
                // untouched by this call.
                throw getMissingProxyClassException(clazz);
            }
            // Only the first object's class picks the proxy for everything that follows. The
            // collection is expected to hold a single model class, and the remaining objects are
            // not checked against that class here.
            if (iterator.hasNext()) {
                // By now the iterator has already moved past the first object, so the proxy's
                // iterator overload receives only the remaining objects and the first one is not
                // inserted twice.
                if (clazz.equals(Company.class)) {
                    com_weldevel_core_model_CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SilageTransport.class)) {
                    com_weldevel_core_model_SilageTransportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WorkdonePicture.class)) {
                    com_weldevel_core_model_WorkdonePictureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    com_weldevel_core_model_CustomerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WorkobjectCategory.class)) {
                    com_weldevel_core_model_WorkobjectCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                    com_weldevel_core_model_ProjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    com_weldevel_core_model_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Worker.class)) {
                    com_weldevel_core_model_WorkerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Workplace.class)) {
                    com_weldevel_core_model_WorkplaceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AmountCategory.class)) {
                    com_weldevel_core_model_AmountCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Session.class)) {
                    com_weldevel_core_model_SessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MaintenanceUnit.class)) {
                    com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Facility.class)) {
                    com_weldevel_core_model_FacilityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LastUpdateLedger.class)) {
                    com_weldevel_core_model_LastUpdateLedgerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MaterialCategory.class)) {
                    com_weldevel_core_model_MaterialCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SignedDocument.class)) {
                    com_weldevel_core_model_SignedDocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MaterialPlannedUsage.class)) {
                    com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Faultitem.class)) {
                    com_weldevel_core_model_FaultitemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FolderType.class)) {
                    com_weldevel_core_model_FolderTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Rosteritem.class)) {
                    com_weldevel_core_model_RosteritemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceLocation.class)) {
                    com_weldevel_core_model_DeviceLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WorkerFactoryCredentials.class)) {
                    com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Device.class)) {
                    com_weldevel_core_model_DeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NfcTag.class)) {
                    com_weldevel_core_model_NfcTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomerPerson.class)) {
                    com_weldevel_core_model_CustomerPersonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FacilityType.class)) {
                    com_weldevel_core_model_FacilityTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MaterialUsageAdding.class)) {
                    com_weldevel_core_model_MaterialUsageAddingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FuelFilling.class)) {
                    com_weldevel_core_model_FuelFillingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MaterialUsage.class)) {
                    com_weldevel_core_model_MaterialUsageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Fileitem.class)) {
                    com_weldevel_core_model_FileitemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WeldevelObjectRelation.class)) {
                    com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Fuel.class)) {
                    com_weldevel_core_model_FuelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SystemProperties.class)) {
                    com_weldevel_core_model_SystemPropertiesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationLedgerItem.class)) {
                    com_weldevel_core_model_NotificationLedgerItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    com_weldevel_core_model_NotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Worktype.class)) {
                    com_weldevel_core_model_WorktypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JourneyForm.class)) {
                    com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceSettings.class)) {
                    com_weldevel_core_model_DeviceSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FolderLayout.class)) {
                    com_weldevel_core_model_FolderLayoutRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompanyType.class)) {
                    com_weldevel_core_model_CompanyTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WorkerProperties.class)) {
                    com_weldevel_core_model_WorkerPropertiesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LoggedUser.class)) {
                    com_weldevel_core_model_LoggedUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Material.class)) {
                    com_weldevel_core_model_MaterialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TransportCase.class)) {
                    com_weldevel_core_model_TransportCaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TripRoute.class)) {
                    com_weldevel_core_model_TripRouteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Workobject.class)) {
                    com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CostAccount.class)) {
                    com_weldevel_core_model_CostAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StarredEntity.class)) {
                    com_weldevel_core_model_StarredEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Department.class)) {
                    com_weldevel_core_model_DepartmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Planitem.class)) {
                    com_weldevel_core_model_PlanitemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JourneyFormItem.class)) {
                    com_weldevel_core_model_JourneyFormItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Workdone.class)) {
                    com_weldevel_core_model_WorkdoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TestModel.class)) {
                    com_weldevel_core_model_TestModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MutationRequest.class)) {
                    com_weldevel_core_model_MutationRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActiveParametersBundle.class)) {
                    com_weldevel_core_model_ActiveParametersBundleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PlanitemFile.class)) {
                    com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
