package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class of this module to a fixed schema name and to the proxy type that backs it.
 * Both if-chains below must list exactly the same classes; a class present in only one of them
 * works for naming but throws when instantiated, or the other way round.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The class is checked before any comparison, so the lookup chain below only ever runs on
        // a class that checkClass accepted.
        checkClass(clazz);

        // Matching uses equals on Class objects, so it is exact. A subclass of a listed model
        // matches no branch and ends in the else branch. Each test is a single comparison, so
        // branch order does not change any result. An unlisted class costs all 56 comparisons
        // before the exception is thrown.
        if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // The returned names are fixed string literals, not taken from the class at runtime.
            // Renaming a model class in Java leaves its schema name unchanged unless the string
            // here is changed too.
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
            return "PlanitemFile";
        } else {
            // getMissingProxyClassException only builds the exception and does not throw it, so
            // the throw here is required. Without it the method would fall through with no return
            // value for classes outside this module.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is taken fresh on every call and filled before any proxy is constructed, so
        // a proxy built in this try block sees the realm, row, column info, default-value flag and
        // excluded fields of this call only.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Setting comes before checkClass on purpose. A rejected class still passes through
            // finally, so the context never stays filled after a failed call.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // acceptDefaultValue and excludeFields are passed into the context unchanged. This
            // method does not read them itself, and a null excludeFields is handed on as it is.
            checkClass(clazz);

            // Each branch creates the proxy with a no-argument constructor. Everything
            // row-specific reaches it only through the context set above, which is why the order
            // of set, construct and clear must stay as it is.
            if (clazz.equals(com.weldevel.core.model.Company.class)) {
                // clazz.cast checks that the proxy is assignable to E and throws
                // ClassCastException if a branch is paired with the wrong proxy type. That cast
                // still happens inside the try, so the context is cleared either way.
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
                return clazz.cast(new com_weldevel_core_model_PlanitemFileRealmProxy());
            } else {
                // This mirrors the else branch of getSimpleClassNameImpl. A class that gets past
                // checkClass but has no branch here ends with this exception instead of a null
                // result.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Every call returns the same set reference held in MODEL_CLASSES, so all callers share one
     * instance rather than each getting a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
