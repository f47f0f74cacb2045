/*
 * Lists the secondary facilities of the worker's company and narrows them by the session's active
 * work type. The facility query matches MainFacilityListBuilder except that it checks
 * is_secondary_facility. getRelationsIdList collects facility-type ids related to the work type,
 * and getRelationId maps each facility to its type id for the comparison. The constructor's worker
 * must have a company for the query to run.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FacilityType;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SecondaryFacilityListBuilder extends EntityListBuilder {

    public SecondaryFacilityListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // Results are limited to the worker's company and ordered ascending by name. Deleted and
        // archived facilities are left out.
        return WeldevelApp.getRealm().where(Facility.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).equalTo("is_secondary_facility", true).findAll().sort("name");
    }

    @Override
    public List<Integer> getRelationsIdList() {
        // Without an active bundle, or with a bundle that has no work type, no relations are read
        // and the empty list is returned.
        List<Integer> showOnly = new ArrayList<>();
        SessionManager.getInstance().getLoggedWorkerWorkplace();
        ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
        if (activeParametersBundle != null) {
            Worktype worktype = activeParametersBundle.realmGet$worktype();
            if (worktype != null) {
                // Only relations not marked deleted are read. The forward rows hold the
                // facility-type id in second_id.
                RealmResults<WeldevelObjectRelation> relations = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "worktype").equalTo("second_entity_name", "facility_type")
                        .equalTo("first_id", worktype.realmGet$id()).equalTo("is_deleted", false).findAll();
                LogHelper.d("EntityListBuilder", "showOnly collection1.size = " + relations.size());
                for (WeldevelObjectRelation relation : relations) {
                    showOnly.add(relation.realmGet$second_id());
                }
                // Reversed rows hold the facility-type id in first_id. A type related in both
                // directions is listed twice.
                RealmResults<WeldevelObjectRelation> reverseRelations = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "facility_type").equalTo("second_entity_name", "worktype")
                        .equalTo("second_id", worktype.realmGet$id()).equalTo("is_deleted", false).findAll();
                for (WeldevelObjectRelation relation : reverseRelations) {
                    showOnly.add(relation.realmGet$first_id());
                }
            }
        }
        // The logged size is the combined total of both loops, duplicates included.
        LogHelper.d("EntityListBuilder", "showOnly.size=" + showOnly.size());
        return showOnly;
    }

    /**
     * The relation ids are facility-type ids, so a facility is compared by its type; one without
     * a type matches none.
     */
    @Override
    protected int getRelationId(WeldevelListableEntity entity) {
        FacilityType facilityType = ((Facility) entity).facility_type;
        return facilityType == null ? 0 : facilityType.id;
    }

    /**
     * Matches case ATTRIBUTE_SECONDARY_FACILITY in RunningWorkBasedSelectionDataProvider.
     */
    @Override
    public int getEntityAttributeType() {
        return Constants.ATTRIBUTE_SECONDARY_FACILITY;
    }

}
