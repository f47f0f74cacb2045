/*
 * Routes Realm's class-generic operations, such as schema lookup, column info, object
 * construction, copying, inserts and JSON import, to the proxy class of each of 56 models. Each
 * dispatching method works from a model Class, taken from its argument or from the object's class,
 * using the superclass for a proxy instance. It then runs an exact-equality if/else chain whose
 * matching branch calls that model's proxy, and a class matching no branch ends in the exception
 * from getMissingProxyClassException. Shared state is the read-only MODEL_CLASSES set and, inside
 * newInstance only, the per-thread object context set before a proxy is built and cleared after.
 */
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
import com.weldevel.core.model.TestModel;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.TripRoute;
import com.weldevel.core.model.WeldevelObjectRelation;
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm module for the 56 model classes in com.weldevel.core.model. Each class is paired with its
 * proxy class, and every per-class method here must cover exactly the same set of classes.
 */
@io.realm.annotations.RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Fixed list of the 56 model classes this mediator serves, filled once in the static block and
     * exposed only through a read-only view, so getModelClasses can return the same instance to
     * every caller. The entries must equal the classes tested in each dispatch chain below. A
     * class listed here but missing from a chain would be reported as a model and then fail at run
     * time with the missing-proxy exception.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 56 matches the 56 add calls below. HashSet rounds it up to a table of 64 slots
        // with a resize threshold of 48 at the default 0.75 load factor, so the table doubles once
        // while filling; this only costs time. The order of the adds has no effect on the set's
        // iteration order, so nothing may depend on the listing order.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(56);
        // Class literals tie this list to the model classes at compile time. Renaming or deleting
        // a model breaks the build here instead of at run time, while a newly added model is
        // simply absent until a line is added here and in every chain.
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
        // The unmodifiable view makes add, remove and clear throw UnsupportedOperationException.
        // The backing modelClasses set is local to this block, so once the block ends no reference
        // to it remains, and the 56 members cannot change for the life of the class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, one entry per model, each value taken from the static
     * getExpectedObjectSchemaInfo of that model's proxy. Nothing is cached here, so every call
     * asks all 56 proxies again. Because the result is a plain mutable HashMap, a caller that
     * alters it affects only its own copy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Requested capacity 56 becomes a table of 64 with a threshold of 48, so this map also
        // resizes once during the 56 puts. Its key set has to match MODEL_CLASSES; a model missing
        // here would have no expected schema info even though getModelClasses lists it.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(56);
        // Each key is paired with the proxy whose name is the model's full name with dots turned
        // into underscores, plus RealmProxy. For example, com.weldevel.core.model.Company maps to
        // com_weldevel_core_model_CompanyRealmProxy. A mismatched pair would give a class another
        // class's schema info.
        infoMap.put(com.weldevel.core.model.Company.class, io.realm.com_weldevel_core_model_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        // put replaces the value for a key already present. Listing one model twice would
        // therefore silently keep the later schema info and leave the map one entry short of 56,
        // with no error raised.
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
        // TestModel is registered like every other model, so it receives schema info here and is
        // handled by all the chains below; nothing in this mediator treats it differently.
        infoMap.put(com.weldevel.core.model.TestModel.class, io.realm.com_weldevel_core_model_TestModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MutationRequest.class, io.realm.com_weldevel_core_model_MutationRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.ActiveParametersBundle.class, io.realm.com_weldevel_core_model_ActiveParametersBundleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.PlanitemFile.class, io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as built, neither copied nor wrapped. With 56 distinct keys its size is 56, and
        // the order of the puts gives no defined iteration order, since HashMap makes none.
        return infoMap;
    }

    /**
     * Returns the column layout for one model by handing schemaInfo, unchanged, to the static
     * createColumnInfo of that model's proxy. The mediator adds nothing of its own, so every
     * detail of the layout comes from the proxy, and the result is typed as the common ColumnInfo
     * base class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Called before any comparison, so the inherited check on clazz applies to every call
        // here, including calls for classes that would otherwise fall through to the final else.
        checkClass(clazz);
        // Class.equals is identity, so each test matches exactly one class. A Company request is
        // settled by this first test, while PlanitemFile, the last, is reached only after 55
        // failed tests.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The result comes back typed as the base ColumnInfo. Code that needs Company's own
            // column fields must downcast, as copyOrUpdate does with CompanyColumnInfo, and that
            // downcast is valid only if this branch called the Company proxy.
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
            // MaterialUsage, MaterialUsageAdding, MaterialPlannedUsage and MaterialCategory have
            // similar names but are distinct classes, and the equality tests keep them apart. A
            // MaterialUsage request reaches this branch only, whatever positions the four hold in
            // the chain.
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
            // Last branch of the chain. Adding a model means inserting a pair of lines like these
            // two, naming that model's class and its proxy's createColumnInfo.
            return io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the 56 literals.
            // getMissingProxyClassException builds the exception and this line throws it, so
            // createColumnInfo never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Returns each model's unqualified name from a string literal rather than calling
     * clazz.getSimpleName(), so the answer needs no reflection. Each literal equals the class's
     * own simple name; for example com.weldevel.core.model.FuelFilling gives FuelFilling. Renaming
     * a model without updating its literal would make the two disagree.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The check on clazz runs first, as in createColumnInfo, before any of the 56 string
        // branches.
        checkClass(clazz);

        // Every returned literal is distinct, because the 56 simple names in the model package all
        // differ. Two models sharing a simple name would receive the same string from a chain like
        // this.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // A compile-time constant, so the same interned String instance is returned on every
            // call for Company.
            return "Company";
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            return "SilageTransport";
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return "WorkdonePicture";
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return "Customer";
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return "WorkobjectCategory";
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return "Project";
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            return "Message";
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            return "Worker";
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return "Workplace";
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return "AmountCategory";
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return "Session";
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return "MaintenanceUnit";
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return "Facility";
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            return "LastUpdateLedger";
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return "MaterialCategory";
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return "SignedDocument";
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return "MaterialPlannedUsage";
        } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            // The literal keeps the exact case of the class name, with a lower-case i in
            // Faultitem; Fileitem, Planitem and Rosteritem follow the same spelling. Changing the
            // case in one place but not the other would make the literal differ from the class's
            // simple name.
            return "Faultitem";
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return "FolderType";
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            return "Rosteritem";
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return "DeviceLocation";
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            return "WorkerFactoryCredentials";
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            return "Device";
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return "NfcTag";
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            return "CustomerPerson";
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            return "FacilityType";
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return "MaterialUsageAdding";
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return "FuelFilling";
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return "MaterialUsage";
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return "Fileitem";
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return "WeldevelObjectRelation";
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            return "Fuel";
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return "SystemProperties";
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            return "NotificationLedgerItem";
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return "Notification";
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return "Worktype";
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            return "JourneyForm";
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return "DeviceSettings";
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return "FolderLayout";
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return "CompanyType";
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return "WorkerProperties";
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return "LoggedUser";
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            return "Material";
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return "TransportCase";
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return "TripRoute";
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            return "Workobject";
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return "CostAccount";
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return "StarredEntity";
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return "Department";
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            return "Planitem";
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return "JourneyFormItem";
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            return "Workdone";
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            return "TestModel";
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return "MutationRequest";
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return "ActiveParametersBundle";
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            // PlanitemFile is matched last and is a different class from Planitem despite the
            // shared prefix, so each class receives only its own name.
            return "PlanitemFile";
        } else {
            // An unlisted class gets the exception, not a fallback such as clazz.getSimpleName(),
            // so this method returns a name only for the 56 models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy instance of clazz bound to row through a no-argument constructor, handing the
     * remaining arguments over via the per-thread object context. The sequence is fixed: fill the
     * context, check the class, construct the proxy, and clear the context whatever happens.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The holder for the current thread is fetched once, and set and clear both use this same
        // reference.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything from set onward sits inside try, so the finally clause clears the holder even
        // when set, checkClass or a constructor throws.
        try {
            // The proxy constructors below take no arguments, so the realm, row, column info,
            // default-value flag and excluded fields are passed on through this holder and must be
            // stored before construction. baseRealm arrives as Object and is cast to BaseRealm
            // here. A wrong type throws ClassCastException, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Placed after set and inside try, so if the class is rejected, the values just stored
            // are still cleared by finally.
            checkClass(clazz);

            // clazz is the requested model class, never a proxy class. Each branch constructs the
            // matching proxy, and clazz.cast checks at run time that it is an instance of clazz.
            // That holds because a proxy subclasses its model, as the superclass lookups in the
            // other methods also assume.
            if (clazz.equals(com.weldevel.core.model.Company.class)) {
                // A new proxy is built on every call; nothing is pooled or reused, so two calls
                // for the same row yield two distinct objects.
                return clazz.cast(new com_weldevel_core_model_CompanyRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
                return clazz.cast(new com_weldevel_core_model_SilageTransportRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkdonePictureRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
                return clazz.cast(new com_weldevel_core_model_CustomerRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkobjectCategoryRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
                return clazz.cast(new com_weldevel_core_model_ProjectRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
                return clazz.cast(new com_weldevel_core_model_MessageRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkerRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkplaceRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
                return clazz.cast(new com_weldevel_core_model_AmountCategoryRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
                return clazz.cast(new com_weldevel_core_model_SessionRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
                return clazz.cast(new com_weldevel_core_model_MaintenanceUnitRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
                return clazz.cast(new com_weldevel_core_model_FacilityRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
                return clazz.cast(new com_weldevel_core_model_LastUpdateLedgerRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialCategoryRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
                return clazz.cast(new com_weldevel_core_model_SignedDocumentRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialPlannedUsageRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
                return clazz.cast(new com_weldevel_core_model_FaultitemRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
                return clazz.cast(new com_weldevel_core_model_FolderTypeRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
                return clazz.cast(new com_weldevel_core_model_RosteritemRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
                return clazz.cast(new com_weldevel_core_model_DeviceLocationRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
                return clazz.cast(new com_weldevel_core_model_DeviceRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
                return clazz.cast(new com_weldevel_core_model_NfcTagRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
                return clazz.cast(new com_weldevel_core_model_CustomerPersonRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
                return clazz.cast(new com_weldevel_core_model_FacilityTypeRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialUsageAddingRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
                return clazz.cast(new com_weldevel_core_model_FuelFillingRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialUsageRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
                return clazz.cast(new com_weldevel_core_model_FileitemRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
                return clazz.cast(new com_weldevel_core_model_WeldevelObjectRelationRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
                return clazz.cast(new com_weldevel_core_model_FuelRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
                return clazz.cast(new com_weldevel_core_model_SystemPropertiesRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
                return clazz.cast(new com_weldevel_core_model_NotificationLedgerItemRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
                return clazz.cast(new com_weldevel_core_model_NotificationRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
                return clazz.cast(new com_weldevel_core_model_WorktypeRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
                return clazz.cast(new com_weldevel_core_model_JourneyFormRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
                return clazz.cast(new com_weldevel_core_model_DeviceSettingsRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
                return clazz.cast(new com_weldevel_core_model_FolderLayoutRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
                return clazz.cast(new com_weldevel_core_model_CompanyTypeRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkerPropertiesRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
                // LoggedUser gets a new proxy in the same way. The row's data is not read here,
                // only handed over through the context set above.
                return clazz.cast(new com_weldevel_core_model_LoggedUserRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
                return clazz.cast(new com_weldevel_core_model_TransportCaseRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
                return clazz.cast(new com_weldevel_core_model_TripRouteRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkobjectRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
                return clazz.cast(new com_weldevel_core_model_CostAccountRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
                return clazz.cast(new com_weldevel_core_model_StarredEntityRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
                return clazz.cast(new com_weldevel_core_model_DepartmentRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
                return clazz.cast(new com_weldevel_core_model_PlanitemRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
                return clazz.cast(new com_weldevel_core_model_JourneyFormItemRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkdoneRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
                return clazz.cast(new com_weldevel_core_model_TestModelRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
                return clazz.cast(new com_weldevel_core_model_MutationRequestRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
                return clazz.cast(new com_weldevel_core_model_ActiveParametersBundleRealmProxy());
            } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
                // PlanitemFile is the last of 56 branches. A new model needs its own branch here
                // as well, or newInstance for it reaches the exception below.
                return clazz.cast(new com_weldevel_core_model_PlanitemFileRealmProxy());
            } else {
                // Thrown inside try, so the finally block still clears the context, and an unknown
                // class leaves no row or realm stored for the thread.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a normal return or an exception, so a later construction
            // on this thread cannot see this call's row or realm. Without the finally, a failure
            // after set would leave stale values behind.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only set object on every call; its 56 members are fixed once class
     * initialisation finishes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }


    /**
     * Copies obj into realm, or lets the proxy update an existing object when update is true. It
     * resolves obj's model class and calls that model's proxy with the schema's column info for
     * the class. No checkClass precedes the chain, so an unsupported object reaches the exception
     * in the final else.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(Company.class)) {
            // getColumnInfo returns the common column-info type while the proxy's copyOrUpdate
            // takes its own subclass, hence the cast. It holds only while the model class, the
            // proxy and the ColumnInfo type in a branch all refer to the same model. Casting obj
            // to Company cannot fail, since clazz equals Company.class and a proxy instance is a
            // Company. update, cache and flags are forwarded unchanged, so the proxy decides
            // between inserting and updating, and nested copies share one cache map. clazz.cast
            // checks the returned object at run time.
            return clazz.cast(com_weldevel_core_model_CompanyRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), (Company) obj, update, cache, flags));
        } else if (clazz.equals(SilageTransport.class)) {
            // Same shape as the Company branch: the schema lookup uses SilageTransport.class and
            // its result is cast to SilageTransportColumnInfo. If the class in the lookup and the
            // ColumnInfo cast named different models, the code would still compile but throw
            // ClassCastException at run time.
            return clazz.cast(com_weldevel_core_model_SilageTransportRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_SilageTransportRealmProxy.SilageTransportColumnInfo) realm.getSchema().getColumnInfo(SilageTransport.class), (SilageTransport) obj, update, cache, flags));
        } else if (clazz.equals(WorkdonePicture.class)) {
            // WorkdonePicture and Workdone are separate classes with their own proxies and
            // ColumnInfo types. A WorkdonePicture object matches here, third in the chain, while
            // Workdone is tested 52nd.
            return clazz.cast(com_weldevel_core_model_WorkdonePictureRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkdonePictureRealmProxy.WorkdonePictureColumnInfo) realm.getSchema().getColumnInfo(WorkdonePicture.class), (WorkdonePicture) obj, update, cache, flags));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(com_weldevel_core_model_CustomerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), (Customer) obj, update, cache, flags));
        } else if (clazz.equals(WorkobjectCategory.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectCategoryRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkobjectCategoryRealmProxy.WorkobjectCategoryColumnInfo) realm.getSchema().getColumnInfo(WorkobjectCategory.class), (WorkobjectCategory) obj, update, cache, flags));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(com_weldevel_core_model_ProjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), (Project) obj, update, cache, flags));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(com_weldevel_core_model_MessageRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class), (Message) obj, update, cache, flags));
        } else if (clazz.equals(Worker.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerRealmProxy.WorkerColumnInfo) realm.getSchema().getColumnInfo(Worker.class), (Worker) obj, update, cache, flags));
        } else if (clazz.equals(Workplace.class)) {
            return clazz.cast(com_weldevel_core_model_WorkplaceRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkplaceRealmProxy.WorkplaceColumnInfo) realm.getSchema().getColumnInfo(Workplace.class), (Workplace) obj, update, cache, flags));
        } else if (clazz.equals(AmountCategory.class)) {
            return clazz.cast(com_weldevel_core_model_AmountCategoryRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_AmountCategoryRealmProxy.AmountCategoryColumnInfo) realm.getSchema().getColumnInfo(AmountCategory.class), (AmountCategory) obj, update, cache, flags));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_weldevel_core_model_SessionRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_SessionRealmProxy.SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class), (Session) obj, update, cache, flags));
        } else if (clazz.equals(MaintenanceUnit.class)) {
            return clazz.cast(com_weldevel_core_model_MaintenanceUnitRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaintenanceUnitRealmProxy.MaintenanceUnitColumnInfo) realm.getSchema().getColumnInfo(MaintenanceUnit.class), (MaintenanceUnit) obj, update, cache, flags));
        } else if (clazz.equals(Facility.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityRealmProxy.FacilityColumnInfo) realm.getSchema().getColumnInfo(Facility.class), (Facility) obj, update, cache, flags));
        } else if (clazz.equals(LastUpdateLedger.class)) {
            return clazz.cast(com_weldevel_core_model_LastUpdateLedgerRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_LastUpdateLedgerRealmProxy.LastUpdateLedgerColumnInfo) realm.getSchema().getColumnInfo(LastUpdateLedger.class), (LastUpdateLedger) obj, update, cache, flags));
        } else if (clazz.equals(MaterialCategory.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialCategoryRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialCategoryRealmProxy.MaterialCategoryColumnInfo) realm.getSchema().getColumnInfo(MaterialCategory.class), (MaterialCategory) obj, update, cache, flags));
        } else if (clazz.equals(SignedDocument.class)) {
            return clazz.cast(com_weldevel_core_model_SignedDocumentRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_SignedDocumentRealmProxy.SignedDocumentColumnInfo) realm.getSchema().getColumnInfo(SignedDocument.class), (SignedDocument) obj, update, cache, flags));
        } else if (clazz.equals(MaterialPlannedUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialPlannedUsageRealmProxy.MaterialPlannedUsageColumnInfo) realm.getSchema().getColumnInfo(MaterialPlannedUsage.class), (MaterialPlannedUsage) obj, update, cache, flags));
        } else if (clazz.equals(Faultitem.class)) {
            return clazz.cast(com_weldevel_core_model_FaultitemRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FaultitemRealmProxy.FaultitemColumnInfo) realm.getSchema().getColumnInfo(Faultitem.class), (Faultitem) obj, update, cache, flags));
        } else if (clazz.equals(FolderType.class)) {
            return clazz.cast(com_weldevel_core_model_FolderTypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FolderTypeRealmProxy.FolderTypeColumnInfo) realm.getSchema().getColumnInfo(FolderType.class), (FolderType) obj, update, cache, flags));
        } else if (clazz.equals(Rosteritem.class)) {
            return clazz.cast(com_weldevel_core_model_RosteritemRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_RosteritemRealmProxy.RosteritemColumnInfo) realm.getSchema().getColumnInfo(Rosteritem.class), (Rosteritem) obj, update, cache, flags));
        } else if (clazz.equals(DeviceLocation.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceLocationRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_DeviceLocationRealmProxy.DeviceLocationColumnInfo) realm.getSchema().getColumnInfo(DeviceLocation.class), (DeviceLocation) obj, update, cache, flags));
        } else if (clazz.equals(WorkerFactoryCredentials.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.WorkerFactoryCredentialsColumnInfo) realm.getSchema().getColumnInfo(WorkerFactoryCredentials.class), (WorkerFactoryCredentials) obj, update, cache, flags));
        } else if (clazz.equals(Device.class)) {
            // Device, DeviceLocation and DeviceSettings share a name prefix, but the tests use
            // equals, not name matching or isAssignableFrom, so a Device object reaches only this
            // branch.
            return clazz.cast(com_weldevel_core_model_DeviceRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_DeviceRealmProxy.DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class), (Device) obj, update, cache, flags));
        } else if (clazz.equals(NfcTag.class)) {
            return clazz.cast(com_weldevel_core_model_NfcTagRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_NfcTagRealmProxy.NfcTagColumnInfo) realm.getSchema().getColumnInfo(NfcTag.class), (NfcTag) obj, update, cache, flags));
        } else if (clazz.equals(CustomerPerson.class)) {
            return clazz.cast(com_weldevel_core_model_CustomerPersonRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CustomerPersonRealmProxy.CustomerPersonColumnInfo) realm.getSchema().getColumnInfo(CustomerPerson.class), (CustomerPerson) obj, update, cache, flags));
        } else if (clazz.equals(FacilityType.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityTypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FacilityTypeRealmProxy.FacilityTypeColumnInfo) realm.getSchema().getColumnInfo(FacilityType.class), (FacilityType) obj, update, cache, flags));
        } else if (clazz.equals(MaterialUsageAdding.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageAddingRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialUsageAddingRealmProxy.MaterialUsageAddingColumnInfo) realm.getSchema().getColumnInfo(MaterialUsageAdding.class), (MaterialUsageAdding) obj, update, cache, flags));
        } else if (clazz.equals(FuelFilling.class)) {
            return clazz.cast(com_weldevel_core_model_FuelFillingRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FuelFillingRealmProxy.FuelFillingColumnInfo) realm.getSchema().getColumnInfo(FuelFilling.class), (FuelFilling) obj, update, cache, flags));
        } else if (clazz.equals(MaterialUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialUsageRealmProxy.MaterialUsageColumnInfo) realm.getSchema().getColumnInfo(MaterialUsage.class), (MaterialUsage) obj, update, cache, flags));
        } else if (clazz.equals(Fileitem.class)) {
            return clazz.cast(com_weldevel_core_model_FileitemRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FileitemRealmProxy.FileitemColumnInfo) realm.getSchema().getColumnInfo(Fileitem.class), (Fileitem) obj, update, cache, flags));
        } else if (clazz.equals(WeldevelObjectRelation.class)) {
            return clazz.cast(com_weldevel_core_model_WeldevelObjectRelationRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WeldevelObjectRelationRealmProxy.WeldevelObjectRelationColumnInfo) realm.getSchema().getColumnInfo(WeldevelObjectRelation.class), (WeldevelObjectRelation) obj, update, cache, flags));
        } else if (clazz.equals(Fuel.class)) {
            return clazz.cast(com_weldevel_core_model_FuelRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FuelRealmProxy.FuelColumnInfo) realm.getSchema().getColumnInfo(Fuel.class), (Fuel) obj, update, cache, flags));
        } else if (clazz.equals(SystemProperties.class)) {
            return clazz.cast(com_weldevel_core_model_SystemPropertiesRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_SystemPropertiesRealmProxy.SystemPropertiesColumnInfo) realm.getSchema().getColumnInfo(SystemProperties.class), (SystemProperties) obj, update, cache, flags));
        } else if (clazz.equals(NotificationLedgerItem.class)) {
            return clazz.cast(com_weldevel_core_model_NotificationLedgerItemRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_NotificationLedgerItemRealmProxy.NotificationLedgerItemColumnInfo) realm.getSchema().getColumnInfo(NotificationLedgerItem.class), (NotificationLedgerItem) obj, update, cache, flags));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(com_weldevel_core_model_NotificationRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_NotificationRealmProxy.NotificationColumnInfo) realm.getSchema().getColumnInfo(Notification.class), (Notification) obj, update, cache, flags));
        } else if (clazz.equals(Worktype.class)) {
            return clazz.cast(com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(Worktype.class), (Worktype) obj, update, cache, flags));
        } else if (clazz.equals(JourneyForm.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_JourneyFormRealmProxy.JourneyFormColumnInfo) realm.getSchema().getColumnInfo(JourneyForm.class), (JourneyForm) obj, update, cache, flags));
        } else if (clazz.equals(DeviceSettings.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceSettingsRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_DeviceSettingsRealmProxy.DeviceSettingsColumnInfo) realm.getSchema().getColumnInfo(DeviceSettings.class), (DeviceSettings) obj, update, cache, flags));
        } else if (clazz.equals(FolderLayout.class)) {
            return clazz.cast(com_weldevel_core_model_FolderLayoutRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_FolderLayoutRealmProxy.FolderLayoutColumnInfo) realm.getSchema().getColumnInfo(FolderLayout.class), (FolderLayout) obj, update, cache, flags));
        } else if (clazz.equals(CompanyType.class)) {
            return clazz.cast(com_weldevel_core_model_CompanyTypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CompanyTypeRealmProxy.CompanyTypeColumnInfo) realm.getSchema().getColumnInfo(CompanyType.class), (CompanyType) obj, update, cache, flags));
        } else if (clazz.equals(WorkerProperties.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerPropertiesRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkerPropertiesRealmProxy.WorkerPropertiesColumnInfo) realm.getSchema().getColumnInfo(WorkerProperties.class), (WorkerProperties) obj, update, cache, flags));
        } else if (clazz.equals(LoggedUser.class)) {
            return clazz.cast(com_weldevel_core_model_LoggedUserRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_LoggedUserRealmProxy.LoggedUserColumnInfo) realm.getSchema().getColumnInfo(LoggedUser.class), (LoggedUser) obj, update, cache, flags));
        } else if (clazz.equals(Material.class)) {
            // Material and MaterialCategory are separate branches. A Material object's class
            // equals only Material.class, so it is copied by the Material proxy with
            // MaterialColumnInfo from the schema.
            return clazz.cast(com_weldevel_core_model_MaterialRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), (Material) obj, update, cache, flags));
        } else if (clazz.equals(TransportCase.class)) {
            return clazz.cast(com_weldevel_core_model_TransportCaseRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TransportCaseRealmProxy.TransportCaseColumnInfo) realm.getSchema().getColumnInfo(TransportCase.class), (TransportCase) obj, update, cache, flags));
        } else if (clazz.equals(TripRoute.class)) {
            return clazz.cast(com_weldevel_core_model_TripRouteRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TripRouteRealmProxy.TripRouteColumnInfo) realm.getSchema().getColumnInfo(TripRoute.class), (TripRoute) obj, update, cache, flags));
        } else if (clazz.equals(Workobject.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkobjectRealmProxy.WorkobjectColumnInfo) realm.getSchema().getColumnInfo(Workobject.class), (Workobject) obj, update, cache, flags));
        } else if (clazz.equals(CostAccount.class)) {
            return clazz.cast(com_weldevel_core_model_CostAccountRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_CostAccountRealmProxy.CostAccountColumnInfo) realm.getSchema().getColumnInfo(CostAccount.class), (CostAccount) obj, update, cache, flags));
        } else if (clazz.equals(StarredEntity.class)) {
            return clazz.cast(com_weldevel_core_model_StarredEntityRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_StarredEntityRealmProxy.StarredEntityColumnInfo) realm.getSchema().getColumnInfo(StarredEntity.class), (StarredEntity) obj, update, cache, flags));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(com_weldevel_core_model_DepartmentRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_DepartmentRealmProxy.DepartmentColumnInfo) realm.getSchema().getColumnInfo(Department.class), (Department) obj, update, cache, flags));
        } else if (clazz.equals(Planitem.class)) {
            return clazz.cast(com_weldevel_core_model_PlanitemRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_PlanitemRealmProxy.PlanitemColumnInfo) realm.getSchema().getColumnInfo(Planitem.class), (Planitem) obj, update, cache, flags));
        } else if (clazz.equals(JourneyFormItem.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormItemRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_JourneyFormItemRealmProxy.JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(JourneyFormItem.class), (JourneyFormItem) obj, update, cache, flags));
        } else if (clazz.equals(Workdone.class)) {
            return clazz.cast(com_weldevel_core_model_WorkdoneRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorkdoneRealmProxy.WorkdoneColumnInfo) realm.getSchema().getColumnInfo(Workdone.class), (Workdone) obj, update, cache, flags));
        } else if (clazz.equals(TestModel.class)) {
            return clazz.cast(com_weldevel_core_model_TestModelRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TestModelRealmProxy.TestModelColumnInfo) realm.getSchema().getColumnInfo(TestModel.class), (TestModel) obj, update, cache, flags));
        } else if (clazz.equals(MutationRequest.class)) {
            return clazz.cast(com_weldevel_core_model_MutationRequestRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_MutationRequestRealmProxy.MutationRequestColumnInfo) realm.getSchema().getColumnInfo(MutationRequest.class), (MutationRequest) obj, update, cache, flags));
        } else if (clazz.equals(ActiveParametersBundle.class)) {
            return clazz.cast(com_weldevel_core_model_ActiveParametersBundleRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_ActiveParametersBundleRealmProxy.ActiveParametersBundleColumnInfo) realm.getSchema().getColumnInfo(ActiveParametersBundle.class), (ActiveParametersBundle) obj, update, cache, flags));
        } else if (clazz.equals(PlanitemFile.class)) {
            // PlanitemFile is the final test, reached after 55 failed comparisons, so an object of
            // this type costs the most dispatch work of any model here.
            return clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_PlanitemFileRealmProxy.PlanitemFileColumnInfo) realm.getSchema().getColumnInfo(PlanitemFile.class), (PlanitemFile) obj, update, cache, flags));
        } else {
            // For a proxy of an unlisted model, clazz is that model's class; for a plain object,
            // it is the object's own class. Either is passed to getMissingProxyClassException and
            // the result is thrown, so copyOrUpdate never returns null for an unsupported type.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Writes one object through its model's proxy and returns nothing. cache, a map from objects
     * to Long values, is passed through untouched: the mediator never reads, fills or clears it,
     * so what it holds across calls is up to the caller and the proxies.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // For a RealmObjectProxy the superclass is used. A managed Company object is an instance
        // of com_weldevel_core_model_CompanyRealmProxy, whose superclass is Company, so it matches
        // the Company branch. A plain Company object already has Company as its class. The cast is
        // unchecked because getSuperclass returns a wildcard-typed Class.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // As in copyOrUpdate, no checkClass call comes first; the chain itself rejects an
        // unsupported class at its end.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The cast to Company cannot fail here: clazz equals Company.class, so the object is a
            // Company or a proxy that extends it.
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
            // FuelFilling and Fuel are different classes with different proxies. A FuelFilling
            // object stops at this branch before the Fuel test further down is even evaluated.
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
            // Last of the 56 branches. A model added to MODEL_CLASSES also needs a branch here, or
            // single-object inserts of it end in the exception below.
            com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, (com.weldevel.core.model.PlanitemFile) object, cache);
        } else {
            // Thrown before any proxy is called, so an unsupported object writes nothing through
            // this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator that routes Realm model objects to their generated proxy classes.
     */

    /**
     * Bulk insert: picks the proxy for the first object's model type and then hands the
     * remaining objects in the iterator to the same proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Taken before the cache is built. The same iterator, after the first element has been
        // read, is handed to the proxy further down, so elements are visited once, in the
        // collection's own order.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache serves the whole call and is shared by the first-object write and the iterator
        // write. It is sized from objects.size(): for 100 objects, HashMap(100) rounds to a
        // 128-slot table with a threshold of 96, so the map grows once if more than 96 entries are
        // added.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called, nothing is written and no
        // exception is thrown.
        if (iterator.hasNext()) {
            // next() consumes the first element, so the iterator given to the proxy below begins
            // at the second one, and the first object is written only once, by the single-object
            // call.
            RealmModel firstObject = iterator.next();
            // Raw Class type, so the comparisons below need no generics; resolution follows the
            // same superclass rule as single-object insert.
            Class clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();
            // Only the first object's class is inspected. For [Company, Company, Worker], the
            // Company proxy writes the first object and then receives an iterator over the
            // remaining two, Worker included. This method makes no further class checks for them.
            if (clazz.equals(Company.class)) {
                // This call and the iterator call below share cache, so whatever state the first
                // write leaves in it is visible to the writes of the rest.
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
                // Thrown before either proxy call, so a batch whose first object is unsupported
                // writes nothing through this method.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends after the single write; the second chain runs only
            // when at least one element follows the first.
            if (iterator.hasNext()) {
                // The second chain repeats the first one's classes with the same clazz, so it
                // picks the same proxy as the call above. The two chains must list the same 56
                // classes, or a type could write its first object and then fail on the rest.
                if (clazz.equals(Company.class)) {
                    // The proxy's iterator overload receives the same realm and cache and consumes
                    // the elements left after the first.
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
                    // Paired with the PlanitemFile branch in the first chain; both must be added
                    // or removed together.
                    com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Can fire only if the two chains ever listed different classes, because any
                    // clazz reaching this point has already matched a branch of the first chain.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Like single-object insert, but calls each proxy's insertOrUpdate. realm, the object and the
     * Long-valued cache pass through unchanged, and whether an existing row is updated is decided
     * inside the proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();
        // No checkClass precedes this chain, as in insert and copyOrUpdate. Of the methods here,
        // only createColumnInfo, getSimpleClassNameImpl, newInstance and the two JSON methods call
        // it.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // obj's class or superclass equals Company.class at this point, so the cast to Company
            // cannot fail.
            com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Company) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            com_weldevel_core_model_SilageTransportRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.SilageTransport) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            com_weldevel_core_model_WorkdonePictureRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkdonePicture) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Customer) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            com_weldevel_core_model_WorkobjectCategoryRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkobjectCategory) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Project) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            com_weldevel_core_model_MessageRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Message) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Worker) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            com_weldevel_core_model_WorkplaceRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Workplace) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            com_weldevel_core_model_AmountCategoryRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.AmountCategory) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            com_weldevel_core_model_SessionRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Session) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaintenanceUnit) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Facility) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            com_weldevel_core_model_LastUpdateLedgerRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.LastUpdateLedger) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            com_weldevel_core_model_MaterialCategoryRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialCategory) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            com_weldevel_core_model_SignedDocumentRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.SignedDocument) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialPlannedUsage) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            com_weldevel_core_model_FaultitemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Faultitem) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            com_weldevel_core_model_FolderTypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FolderType) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            com_weldevel_core_model_RosteritemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Rosteritem) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.DeviceLocation) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkerFactoryCredentials) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            com_weldevel_core_model_DeviceRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Device) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            com_weldevel_core_model_NfcTagRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.NfcTag) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.CustomerPerson) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            com_weldevel_core_model_FacilityTypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FacilityType) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            com_weldevel_core_model_MaterialUsageAddingRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialUsageAdding) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            com_weldevel_core_model_FuelFillingRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FuelFilling) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            com_weldevel_core_model_MaterialUsageRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MaterialUsage) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            com_weldevel_core_model_FileitemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Fileitem) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WeldevelObjectRelation) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            // Fuel objects reach this branch only after the FuelFilling test earlier in the chain
            // has rejected them, since the two are different classes.
            com_weldevel_core_model_FuelRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Fuel) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            com_weldevel_core_model_SystemPropertiesRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.SystemProperties) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            com_weldevel_core_model_NotificationLedgerItemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.NotificationLedgerItem) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            com_weldevel_core_model_NotificationRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Notification) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Worktype) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.JourneyForm) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            com_weldevel_core_model_DeviceSettingsRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.DeviceSettings) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            com_weldevel_core_model_FolderLayoutRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.FolderLayout) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            com_weldevel_core_model_CompanyTypeRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.CompanyType) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            com_weldevel_core_model_WorkerPropertiesRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.WorkerProperties) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            com_weldevel_core_model_LoggedUserRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.LoggedUser) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            com_weldevel_core_model_MaterialRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Material) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            com_weldevel_core_model_TransportCaseRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TransportCase) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TripRoute) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Workobject) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.CostAccount) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            com_weldevel_core_model_StarredEntityRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.StarredEntity) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            com_weldevel_core_model_DepartmentRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Department) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            com_weldevel_core_model_PlanitemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Planitem) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            com_weldevel_core_model_JourneyFormItemRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.JourneyFormItem) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            com_weldevel_core_model_WorkdoneRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Workdone) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            com_weldevel_core_model_TestModelRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TestModel) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            com_weldevel_core_model_MutationRequestRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MutationRequest) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            com_weldevel_core_model_ActiveParametersBundleRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.ActiveParametersBundle) obj, cache);
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            // Last branch. A new model needs a matching branch here and in both chains of the bulk
            // method.
            com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.PlanitemFile) obj, cache);
        } else {
            // An unsupported object is rejected before any write, and the exception propagates to
            // the caller.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Bulk form of insertOrUpdate. The first element fixes the proxy and is written on its own,
     * then the iterator over the rest goes to the same proxy, with both sharing the one cache
     * built here.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // java.util.HashMap written out in full is the same class as the imported HashMap used by
        // bulk insert. For 10 objects, HashMap(10) gives a 16-slot table with a threshold of 12.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // With an empty collection this block is skipped: nothing is written, no class is checked
        // and no exception is raised.
        if (iterator.hasNext()) {
            //  the iterator should not be empty!
            RealmModel firstEntry = iterator.next();
            // Superclass for a proxy, own class otherwise, so a managed Worker and an unmanaged
            // Worker both resolve to Worker.class.
            Class clazz = (firstEntry instanceof RealmObjectProxy) ? firstEntry.getClass().getSuperclass() : firstEntry.getClass();

            // Only firstEntry's class is compared; the elements reached later through the iterator
            // are not inspected by this method.
            if (clazz.equals(com.weldevel.core.model.Company.class)) {
                // Written on its own before the iterator call, with the same cache the iterator
                // call will receive.
                com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.Company) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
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
                com_weldevel_core_model_TestModelRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.TestModel) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
                com_weldevel_core_model_MutationRequestRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.MutationRequest) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
                com_weldevel_core_model_ActiveParametersBundleRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.ActiveParametersBundle) firstEntry, cache);
            } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
                com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, (com.weldevel.core.model.PlanitemFile) firstEntry, cache);
            } else {
                // Rejects an unsupported first element before any write, so later elements are
                // never reached.
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection stops here; otherwise the iterator, now positioned after
            // firstEntry, goes to the chosen proxy.
            if (iterator.hasNext()) {
                // Same 56 classes in the same order as the first chain, so the proxy chosen here
                // is the one that just wrote firstEntry.
                if (clazz.equals(com.weldevel.core.model.Company.class)) {
                    // The iterator overload writes the remaining elements using the shared cache.
                    com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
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
                    // Can fire only if this chain and the first one ever listed different classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /*
     * Mediator that routes JSON-based create-or-update calls to the proxy class
     * registered for each model type.
     */

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before the chain. clazz comes straight from the caller, so unlike the object-taking
        // methods no superclass step is needed. json and update go to the proxy unchanged, and any
        // JSONException raised there propagates as declared.
        checkClass(clazz);

        // Turns one JSONObject into an object of clazz within realm. update is forwarded as given,
        // so the proxy decides whether an existing object is updated rather than a new one
        // created.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The returned object passes through clazz.cast, which is checked at run time. If a
            // proxy ever returns an object that is not an instance of the requested class, this
            // throws ClassCastException instead of handing back a wrongly typed value. A null from
            // the proxy passes through as null. Every branch below uses this same pattern.
            return clazz.cast(io.realm.com_weldevel_core_model_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            // SilageTransport follows the same pattern as Company: the same realm, json and update
            // flag, and a run-time checked cast on the way out.
            return clazz.cast(io.realm.com_weldevel_core_model_SilageTransportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkdonePictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkobjectCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_AmountCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MaintenanceUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_LastUpdateLedgerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MaterialCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_SignedDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FaultitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FolderTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_RosteritemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_DeviceLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_NfcTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_CustomerPersonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FacilityTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MaterialUsageAddingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FuelFillingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MaterialUsageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FileitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FuelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_NotificationLedgerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorktypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_JourneyFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_DeviceSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_FolderLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_CompanyTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_LoggedUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            // Material is the 43rd test, so a Material request is settled after 42 failed
            // comparisons. The JSON is not read until the proxy call, so those comparisons touch
            // only Class objects.
            return clazz.cast(io.realm.com_weldevel_core_model_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_TransportCaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_TripRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkobjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_CostAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_StarredEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_DepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_PlanitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_WorkdoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_TestModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_MutationRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return clazz.cast(io.realm.com_weldevel_core_model_ActiveParametersBundleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            // Final branch. A model missing here cannot be created from a JSONObject, even if
            // every other chain lists it.
            return clazz.cast(io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // json is never passed on for an unsupported class, so no object is created or changed
            // in realm before the exception.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Reads one object from a streaming JsonReader through the proxy of clazz. Compared with
     * createOrUpdateUsingJsonObject, there is no update flag, and the declared failure is
     * IOException, which propagates from the proxy unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before reader is touched. Like the final else, it consumes nothing from the stream,
        // so a rejected class leaves the reader where the caller left it.
        checkClass(clazz);

        // This is an exact-equality dispatch with one branch per model class in the module. A
        // class can match at most one branch, so the order of the branches changes only how many
        // comparisons run, never the result. When a model is added to or removed from
        // com.weldevel.core.model, the branch here must change with it. Otherwise JSON creation for
        // that type fails at runtime with the exception below, not at compile time.
        if (clazz.equals(Company.class)) {
            // reader is passed as is, so after this call the caller's JsonReader sits wherever the
            // Company proxy stopped reading.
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
            // CustomerPerson and Customer are separate classes with separate proxies. A
            // CustomerPerson request matches only here, after the Customer test near the top has
            // already failed.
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
            // Last of the 56 stream branches; PlanitemFile is tested after Planitem, which is a
            // different class.
            return clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Every class that matches no branch ends up here, and the method throws rather than
            // returning null. Matching is by exact equality, so a subclass of a listed model also
            // lands here, and so does a generated proxy class such as
            // com_weldevel_core_model_CompanyRealmProxy. Each model class needs its own branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator for the model classes in com.weldevel.core.model. It routes generic Realm calls to the
     * proxy class of each model type, and every model it supports appears as one branch in
     * createDetachedCopy.
     */

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the other object-taking methods, there is no instanceof RealmObjectProxy test
        // here: the superclass is taken every time. A managed Company proxy gives Company.class. A
        // plain Company object gives whatever Company extends, which equals none of the literals
        // and ends in the exception.
        Class clazz = realmObject.getClass().getSuperclass();

        // No checkClass is called; the chain alone decides which classes are accepted.
        if (clazz.equals(Company.class)) {
            // 0 is the starting depth and maxDepth is forwarded, so every copy begun here counts
            // depth from 0. clazz is raw, so clazz.cast returns Object and the (E) cast is
            // unchecked; the run-time check comes from clazz.cast against the model class. cache
            // is passed to the proxy unchanged.
            return (E) clazz.cast(com_weldevel_core_model_CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SilageTransport.class)) {
            // The cast to SilageTransport cannot fail: a proxy whose superclass is SilageTransport
            // is itself a SilageTransport.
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
            // FuelFilling is matched here, well before Fuel further down, so a detached copy is
            // made only by the proxy of the exact model class.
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
            // Final branch. A model added elsewhere but not here cannot be detached and fails with
            // the exception below.
            return (E) clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createDetachedCopy((PlanitemFile) realmObject, 0, maxDepth, cache));
        } else {
            // The class named in the exception is the superclass, so a non-proxy object reports
            // its parent class, not its own.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a constant true that depends on no argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
