package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * Routes bulk insert-or-update calls for the model classes of this module to the matching
 * generated proxy class. Each model class handled here appears in two parallel if-chains inside
 * insertOrUpdate: one for a single object and one for an iterator.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is created once and passed to both the single-object call and the iterator
        // call. That way, the RealmModel-to-Long entries recorded while writing the first element
        // are still visible while the rest are written. objects.size() only sets the starting
        // capacity of the HashMap and puts no limit on how many entries it can hold.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns at once. Nothing is written, no class lookup is done, and no
        // exception is thrown.
        if (iterator.hasNext()) {
            //  the iterator should not be empty!
            RealmModel firstEntry = iterator.next();
            // A managed object is an instance of a generated RealmObjectProxy subclass, so its own
            // class matches none of the model classes below. Taking the superclass gives the model
            // class it extends. Only one level is unwrapped. An unmanaged object keeps its own
            // class, so an unmanaged subclass of a model class falls through to the exception.
            Class clazz = (firstEntry instanceof RealmObjectProxy) ? firstEntry.getClass().getSuperclass() : firstEntry.getClass();

            // Classes are compared with equals, so this is an exact match and not an instanceof
            // test. The first branch whose class is equal wins. The order of the branches does not
            // change the result, because each model class appears only once.
            if (clazz.equals(com.weldevel.core.model.Company.class)) {
                // The cast holds because clazz is either the class of firstEntry itself or the
                // superclass it directly extends. In both cases firstEntry is an instance of the
                // class named in the branch.
                com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Company) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
                // Every branch in this chain has the same shape: a class test, a cast of
                // firstEntry, and a call to that class's proxy with the same realm and cache. A
                // branch that casts to a different class than it tests would fail with a
                // ClassCastException at run time.
                com_weldevel_core_model_SilageTransportRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.SilageTransport) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
                com_weldevel_core_model_WorkdonePictureRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkdonePicture) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
                com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Customer) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
                com_weldevel_core_model_WorkobjectCategoryRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkobjectCategory) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
                com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Project) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
                com_weldevel_core_model_MessageRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Message) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
                com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Worker) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
                com_weldevel_core_model_WorkplaceRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Workplace) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
                com_weldevel_core_model_AmountCategoryRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.AmountCategory) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
                com_weldevel_core_model_SessionRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Session) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
                com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaintenanceUnit) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
                com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Facility) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
                com_weldevel_core_model_LastUpdateLedgerRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.LastUpdateLedger) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
                com_weldevel_core_model_MaterialCategoryRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialCategory) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
                com_weldevel_core_model_SignedDocumentRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.SignedDocument) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
                com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialPlannedUsage) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
                com_weldevel_core_model_FaultitemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Faultitem) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
                com_weldevel_core_model_FolderTypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FolderType) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
                com_weldevel_core_model_RosteritemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Rosteritem) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
                com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.DeviceLocation) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
                com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkerFactoryCredentials) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
                com_weldevel_core_model_DeviceRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Device) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
                com_weldevel_core_model_NfcTagRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.NfcTag) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
                com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.CustomerPerson) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
                com_weldevel_core_model_FacilityTypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FacilityType) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
                com_weldevel_core_model_MaterialUsageAddingRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialUsageAdding) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
                com_weldevel_core_model_FuelFillingRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FuelFilling) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
                com_weldevel_core_model_MaterialUsageRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialUsage) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
                com_weldevel_core_model_FileitemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Fileitem) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
                com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WeldevelObjectRelation) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
                com_weldevel_core_model_FuelRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Fuel) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
                com_weldevel_core_model_SystemPropertiesRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.SystemProperties) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
                com_weldevel_core_model_NotificationLedgerItemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.NotificationLedgerItem) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
                com_weldevel_core_model_NotificationRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Notification) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
                com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Worktype) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
                com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.JourneyForm) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
                com_weldevel_core_model_DeviceSettingsRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.DeviceSettings) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
                com_weldevel_core_model_FolderLayoutRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FolderLayout) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
                com_weldevel_core_model_CompanyTypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.CompanyType) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
                com_weldevel_core_model_WorkerPropertiesRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkerProperties) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
                com_weldevel_core_model_LoggedUserRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.LoggedUser) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
                com_weldevel_core_model_MaterialRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Material) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
                com_weldevel_core_model_TransportCaseRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TransportCase) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
                com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TripRoute) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
                com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Workobject) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
                com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.CostAccount) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
                com_weldevel_core_model_StarredEntityRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.StarredEntity) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
                com_weldevel_core_model_DepartmentRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Department) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
                com_weldevel_core_model_PlanitemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Planitem) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
                com_weldevel_core_model_JourneyFormItemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.JourneyFormItem) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
                com_weldevel_core_model_WorkdoneRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Workdone) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
                // TestModel goes through the same dispatch as every other model class. Any object
                // of it that reaches this method is written to the realm like the rest.
                com_weldevel_core_model_TestModelRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TestModel) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
                com_weldevel_core_model_MutationRequestRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MutationRequest) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
                com_weldevel_core_model_ActiveParametersBundleRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.ActiveParametersBundle) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
                com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.PlanitemFile) firstEntry, cache);
            } else {
                // This is reached when the first element's class, after unwrapping, is not a model
                // class of this module. The exception is thrown before any proxy is called, so
                // nothing from this collection has been written yet.
                throw getMissingProxyClassException(clazz);
            }
            // The rest of the collection is handled only if elements remain after the first. A
            // collection of one element stops after the single-object call.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the chain above. The first element's
                // class was already matched there, so the same branch is chosen here for every
                // remaining element, whatever that element's own class is. If a model class is
                // added, it needs a branch in both chains.
                if (clazz.equals(com.weldevel.core.model.Company.class)) {
                    // The same iterator and cache are passed on. The proxy consumes the rest of
                    // the iterator and adds its entries to the cache started by the first element.
                    com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
                    // Each branch in this chain calls the iterator overload of the proxy chosen by
                    // the first element. It passes the same realm, the iterator already moved past
                    // the first element, and the shared cache.
                    com_weldevel_core_model_SilageTransportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
                    com_weldevel_core_model_WorkdonePictureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
                    com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
                    com_weldevel_core_model_WorkobjectCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
                    com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
                    com_weldevel_core_model_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
                    com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
                    com_weldevel_core_model_WorkplaceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
                    com_weldevel_core_model_AmountCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
                    com_weldevel_core_model_SessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
                    com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
                    com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
                    com_weldevel_core_model_LastUpdateLedgerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
                    com_weldevel_core_model_MaterialCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
                    com_weldevel_core_model_SignedDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
                    com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
                    com_weldevel_core_model_FaultitemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
                    com_weldevel_core_model_FolderTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
                    com_weldevel_core_model_RosteritemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
                    com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
                    com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
                    com_weldevel_core_model_DeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
                    com_weldevel_core_model_NfcTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
                    com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
                    com_weldevel_core_model_FacilityTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
                    com_weldevel_core_model_MaterialUsageAddingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
                    com_weldevel_core_model_FuelFillingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
                    com_weldevel_core_model_MaterialUsageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
                    com_weldevel_core_model_FileitemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
                    com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
                    com_weldevel_core_model_FuelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
                    com_weldevel_core_model_SystemPropertiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
                    com_weldevel_core_model_NotificationLedgerItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
                    com_weldevel_core_model_NotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
                    com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
                    com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
                    com_weldevel_core_model_DeviceSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
                    com_weldevel_core_model_FolderLayoutRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
                    com_weldevel_core_model_CompanyTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
                    com_weldevel_core_model_WorkerPropertiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
                    com_weldevel_core_model_LoggedUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
                    com_weldevel_core_model_MaterialRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
                    com_weldevel_core_model_TransportCaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
                    com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
                    com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
                    com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
                    com_weldevel_core_model_StarredEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
                    com_weldevel_core_model_DepartmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
                    com_weldevel_core_model_PlanitemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
                    com_weldevel_core_model_JourneyFormItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
                    com_weldevel_core_model_WorkdoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
                    com_weldevel_core_model_TestModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
                    com_weldevel_core_model_MutationRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
                    com_weldevel_core_model_ActiveParametersBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
                    com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This throw can only run if this chain lists fewer classes than the first
                    // chain. Any class missing from the first chain has already thrown at the
                    // first exception, before this point is reached.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
