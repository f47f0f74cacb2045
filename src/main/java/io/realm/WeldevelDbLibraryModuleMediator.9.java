package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * This reads a model object of the requested type from a JSON stream and creates it in the
     * given Realm. The actual parsing and storage are done by the matching generated proxy. Any
     * IOException from the reader propagates unchanged to the caller. The reader is passed
     * straight through, so how far the stream advances depends on the proxy that handles the type.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This check runs before the comparison chain because clazz.equals would throw a
        // NullPointerException on a null class. Rejecting bad input here gives one consistent
        // failure path for every model type.
        checkClass(clazz);

        // This is an exact-equality dispatch with one branch per model class in the module. A
        // class can match at most one branch, so the order of the branches changes only how many
        // comparisons run, never the result. When a model is added to or removed from
        // com.weldevel.core.model, the branch here must change with it. Otherwise JSON creation for
        // that type fails at runtime with the exception below, not at compile time.
        if (clazz.equals(Company.class)) {
            // The proxy method returns the concrete model type, and Class.cast converts it to the
            // caller's generic E. This is a checked cast that cannot fail in this branch, because
            // clazz has just been shown to equal Company.class. The same reasoning holds for every
            // branch below.
            return clazz.cast(com_weldevel_core_model_CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SilageTransport.class)) {
            return clazz.cast(com_weldevel_core_model_SilageTransportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkdonePicture.class)) {
            return clazz.cast(com_weldevel_core_model_WorkdonePictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(com_weldevel_core_model_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkobjectCategory.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(com_weldevel_core_model_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(com_weldevel_core_model_MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Worker.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Workplace.class)) {
            return clazz.cast(com_weldevel_core_model_WorkplaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AmountCategory.class)) {
            return clazz.cast(com_weldevel_core_model_AmountCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_weldevel_core_model_SessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MaintenanceUnit.class)) {
            return clazz.cast(com_weldevel_core_model_MaintenanceUnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Facility.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LastUpdateLedger.class)) {
            return clazz.cast(com_weldevel_core_model_LastUpdateLedgerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MaterialCategory.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SignedDocument.class)) {
            return clazz.cast(com_weldevel_core_model_SignedDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MaterialPlannedUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Faultitem.class)) {
            return clazz.cast(com_weldevel_core_model_FaultitemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FolderType.class)) {
            return clazz.cast(com_weldevel_core_model_FolderTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Rosteritem.class)) {
            return clazz.cast(com_weldevel_core_model_RosteritemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceLocation.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkerFactoryCredentials.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NfcTag.class)) {
            return clazz.cast(com_weldevel_core_model_NfcTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerPerson.class)) {
            return clazz.cast(com_weldevel_core_model_CustomerPersonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FacilityType.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MaterialUsageAdding.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageAddingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FuelFilling.class)) {
            return clazz.cast(com_weldevel_core_model_FuelFillingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MaterialUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Fileitem.class)) {
            return clazz.cast(com_weldevel_core_model_FileitemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeldevelObjectRelation.class)) {
            return clazz.cast(com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Fuel.class)) {
            return clazz.cast(com_weldevel_core_model_FuelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SystemProperties.class)) {
            return clazz.cast(com_weldevel_core_model_SystemPropertiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationLedgerItem.class)) {
            return clazz.cast(com_weldevel_core_model_NotificationLedgerItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(com_weldevel_core_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Worktype.class)) {
            return clazz.cast(com_weldevel_core_model_WorktypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JourneyForm.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceSettings.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FolderLayout.class)) {
            return clazz.cast(com_weldevel_core_model_FolderLayoutRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyType.class)) {
            return clazz.cast(com_weldevel_core_model_CompanyTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkerProperties.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerPropertiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoggedUser.class)) {
            return clazz.cast(com_weldevel_core_model_LoggedUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Material.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TransportCase.class)) {
            return clazz.cast(com_weldevel_core_model_TransportCaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TripRoute.class)) {
            return clazz.cast(com_weldevel_core_model_TripRouteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Workobject.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CostAccount.class)) {
            return clazz.cast(com_weldevel_core_model_CostAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StarredEntity.class)) {
            return clazz.cast(com_weldevel_core_model_StarredEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(com_weldevel_core_model_DepartmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Planitem.class)) {
            return clazz.cast(com_weldevel_core_model_PlanitemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JourneyFormItem.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Workdone.class)) {
            return clazz.cast(com_weldevel_core_model_WorkdoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TestModel.class)) {
            return clazz.cast(com_weldevel_core_model_TestModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MutationRequest.class)) {
            return clazz.cast(com_weldevel_core_model_MutationRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActiveParametersBundle.class)) {
            return clazz.cast(com_weldevel_core_model_ActiveParametersBundleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PlanitemFile.class)) {
            return clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Every class that matches no branch ends up here, and the method throws rather than
            // returning null. Matching is by exact equality, so a subclass of a listed model also
            // lands here, and so does a generated proxy class such as
            // com_weldevel_core_model_CompanyRealmProxy. Each model class needs its own branch.
            throw getMissingProxyClassException(clazz);
        }
    }

}
