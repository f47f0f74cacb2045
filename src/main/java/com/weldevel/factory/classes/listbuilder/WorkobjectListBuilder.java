/*
 * Lists the work objects of the worker's company, leaving out agricultural fields, and can reorder
 * them by distance from the device's last known location. getRealmCollection returns entries that
 * are not deleted or archived, by name. customSort writes each entry's distance into its listable
 * data and, when the worker's sort order is the default, sorts nearest first. getRelationsIdList
 * collects work-object ids related to the session's active work type.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.helper.Haversine;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.ListableEntityData;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkobjectListBuilder extends EntityListBuilder {

    /**
     * Assigns no worker. getRealmCollection and customSort both read worker, so it must be set
     * before either runs.
     */
    public WorkobjectListBuilder() {

    }

    public WorkobjectListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // The is_agrifield filter keeps agricultural fields out of this list, on top of the
        // company, deleted and archived checks.
        return WeldevelApp.getRealm().where(Workobject.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).equalTo("is_agrifield", false).findAll().sort("name");
    }

    @Override
    public List<WeldevelListableEntity> customSort(List<WeldevelListableEntity> i_collection) {
        // With no last location, the list is returned unchanged and no distances are written.
        DeviceLocation location = DeviceAndSystemManager.getInstance().getSystemProperties().realmGet$lastLocation();
        if (location == null) {
            return i_collection;
        }
        // A distance is written for every entry before the sort order is checked.
        for (WeldevelListableEntity entity : i_collection) {
            Workobject wo = (Workobject) entity;
            // entries without usable coordinates are pushed to the end
            if (wo.realmGet$pos_lat() == 0 || wo.realmGet$pos_lng() == 0 || wo.realmGet$pos_lat() >= 1000
                        || wo.realmGet$pos_lng() >= 1000 || location.realmGet$latitude() == 0
                        || location.realmGet$longitude() == 0) {
                // Zero or 1000-and-above coordinates on the work object count as unusable. A zero
                // device latitude or longitude marks every entry the same way.
                entity.getListableEntityData().setDistance(ListableEntityData.DISTANCE_NULLVALUE);
            } else {
                // The work object's point is passed first and the device's point second.
                double distance = Haversine
                        .distance(wo.realmGet$pos_lat(), wo.realmGet$pos_lng(), location.realmGet$latitude(),
                                location.realmGet$longitude());
                entity.getListableEntityData().setDistance(distance);
            }
        }
        // Any other sort order leaves the incoming name order, although the distances are still
        // set.
        if (SessionManager.getInstance().getWorkerProperties(this.worker).realmGet$list_sort_order() == Constants.LIST_SORT_ORDER_DEFAULT) {
            // Collections.sort is stable, so entries at equal distance, including all that share
            // DISTANCE_NULLVALUE, keep their name order. Example: distances 2.5, 0.8 and 1.1 end
            // up as 0.8, 1.1, 2.5.
            Collections.sort(i_collection, new Comparator<WeldevelListableEntity>() {
                @Override
                public int compare(WeldevelListableEntity o1, WeldevelListableEntity o2) {

                    // Compares the doubles directly and returns -1, 0 or 1 for ascending order.
                    if (o1.getListableEntityData().getDistance() == o2.getListableEntityData().getDistance()) {
                        return 0;
                    } else if (o1.getListableEntityData().getDistance() < o2.getListableEntityData().getDistance()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            });
        }
        // The same list object is sorted in place and returned.
        return i_collection;
    }

    @Override
    public List<Integer> getRelationsIdList() {
        // Empty when there is no active bundle or it holds no work type.
        List<Integer> showOnly = new ArrayList<>();
        SessionManager.getInstance().getLoggedWorkerWorkplace();
        ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
        if (activeParametersBundle != null) {
            Worktype worktype = activeParametersBundle.realmGet$worktype();
            if (worktype != null) {
                // Only non-deleted relations are read. Forward rows give the work-object id in
                // second_id.
                RealmResults<WeldevelObjectRelation> relations = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "worktype").equalTo("second_entity_name", "workobject")
                        .equalTo("first_id", worktype.realmGet$id()).equalTo("is_deleted", false).findAll();
                LogHelper.d("EntityListBuilder", "showOnly collection1.size = " + relations.size());
                for (WeldevelObjectRelation relation : relations) {
                    showOnly.add(relation.realmGet$second_id());
                }
                // Reversed rows give the work-object id in first_id. An object linked both ways is
                // added twice.
                RealmResults<WeldevelObjectRelation> reverseRelations = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "workobject").equalTo("second_entity_name", "worktype")
                        .equalTo("second_id", worktype.realmGet$id()).equalTo("is_deleted", false).findAll();
                for (WeldevelObjectRelation relation : reverseRelations) {
                    showOnly.add(relation.realmGet$first_id());
                }
            }
        }
        LogHelper.d("EntityListBuilder", "showOnly.size=" + showOnly.size());
        return showOnly;
    }

    @Override
    public int getEntityAttributeType() {
        // This constant selects the workobject case in RunningWorkBasedSelectionDataProvider.
        return Constants.ATTRIBUTE_WORKOBJECT;
    }

}
