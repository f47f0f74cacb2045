/*
 * Turns one kind of entity into a selection list, and getList is the single entry point. It reads
 * the worker's list settings, collects starred uuids and per-uuid usage from the worker's works,
 * then filters, marks and sorts the subclass's rows. getEntityAttributeType ties together which
 * work field getStats counts and which field the selection provider checks. setSearchQuery must be
 * called before getList to take effect.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ListableEntityData;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of every entity list. A subclass gives the rows (getRealmCollection) and the attribute type
 * they fill; getList turns the rows into the list the adapter shows: searched, narrowed by the
 * relations when the worker has them on, marked (star, selection, usage) and sorted by the
 * worker's list order, then by the subclass's customSort.
 */
public abstract class EntityListBuilder {

    public static final String TAG = "EntityListBuilder";

    /**
     * Set by every subclass constructor. getStats dereferences it, so it must be set before
     * getList runs.
     */
    protected Worker worker;

    /**
     * Null or empty shows every row.
     */
    protected String searchQuery;

    /**
     * The rows of the list: the company's entities that are not deleted or archived, by name.
     */
    protected abstract RealmResults getRealmCollection();

    /**
     * Ids the relations allow. An empty list (nothing to relate to) narrows nothing.
     */
    public List<Integer> getRelationsIdList() {
        // An empty default, combined with the isEmpty check in getList, lets every row through
        // even when relations are switched on.
        return new ArrayList<>();
    }

    /**
     * The id of the row that getRelationsIdList's ids are compared with: the row's own id by
     * default.
     */
    protected int getRelationId(WeldevelListableEntity entity) {
        // A subclass can return a different id here, so the relation ids are compared with
        // something other than the row's own id.
        return entity.getId();
    }

    /**
     * Last ordering step, run after the list order. Returns the list as it came by default.
     */
    public List<WeldevelListableEntity> customSort(List<WeldevelListableEntity> i_collection) {
        return i_collection;
    }

    /**
     * The Constants.ATTRIBUTE_* of the rows, which tells the running work's field they fill.
     */
    public int getEntityAttributeType() {
        return Constants.ATTRIBUTE_NONE;
    }

    public void setSearchQuery(String i_searchQuery) {
        this.searchQuery = i_searchQuery;
    }

    /**
     * Rows are copied into a new list (RealmResults cannot be sorted in place), and each row gets a
     * new ListableEntityData, so marks of an earlier list do not stay on the same instance.
     */
    public List<WeldevelListableEntity> getList() {
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);
        // With relations off the list is forced empty, and the filter below treats an empty list
        // as no restriction.
        List<Integer> relationIds = props.realmGet$use_list_relations() ? getRelationsIdList() : new ArrayList<Integer>();

        Set<String> starredUuids = new HashSet<>();
        // Every StarredEntity is read, with no worker or type filter; only uuid membership decides
        // the star mark.
        for (StarredEntity starredEntity : WeldevelApp.getRealm().where(StarredEntity.class).findAll()) {
            starredUuids.add(starredEntity.realmGet$target_entity_uuid());
        }
        Map<String, StatsItem> stats = getStats();
        // Built once per call with this builder's attribute type, then asked once per row.
        RunningWorkBasedSelectionDataProvider selectionDataProvider = new RunningWorkBasedSelectionDataProvider(getEntityAttributeType());

        List<WeldevelListableEntity> list = new ArrayList<>();
        for (Object row : getRealmCollection()) {
            WeldevelListableEntity entity = (WeldevelListableEntity) row;
            // Both sides are lowercased before the substring match, so the query "ba" keeps
            // "Barn". String.valueOf keeps a null display name from throwing.
            if (searchQuery != null && !String.valueOf(entity.getDisplayName()).toLowerCase().contains(searchQuery.toLowerCase())) {
                continue;
            }
            // Example: relation ids [3, 7] keep a row whose getRelationId is 7 and drop one whose
            // id is 5. The int is boxed and compared by value.
            if (!relationIds.isEmpty() && !relationIds.contains(getRelationId(entity))) {
                continue;
            }

            ListableEntityData data = new ListableEntityData();
            data.setStarred(starredUuids.contains(entity.getUuid()));
            data.setSelected(selectionDataProvider.isSelected(entity.getUuid()));
            // Every row starts with no distance; only a later step such as customSort can give it
            // one.
            data.setDistance(ListableEntityData.DISTANCE_NULLVALUE);
            StatsItem statsItem = stats.get(entity.getUuid());
            // A row never used in a work has no stats entry and keeps ListableEntityData's own
            // defaults for count and timestamp.
            if (statsItem != null) {
                data.setTimesUsed(statsItem.getTimesUsed());
                data.setLastUsedTimestamp(statsItem.getLastUsedTimestamp());
            }
            // The data is stored on the entity itself, so the comparator and customSort read it
            // from the row.
            entity.setListableEntityData(data);
            list.add(entity);
        }
        LogHelper.d(TAG, "getList list.size=" + list.size());

        // Collections.sort is stable: rows that tie keep the name order of the collection.
        final int sortOrder = props.realmGet$list_sort_order();
        Collections.sort(list, new Comparator<WeldevelListableEntity>() {
            @Override
            public int compare(WeldevelListableEntity o1, WeldevelListableEntity o2) {
                ListableEntityData d1 = o1.getListableEntityData();
                ListableEntityData d2 = o2.getListableEntityData();
                // Newest first: with last-used timestamps 300 and 100, compare(100, 300) is
                // negative, so the 300 row comes first. Any sortOrder not matched below falls
                // through to the starred-first order.
                if (sortOrder == Constants.LIST_SORT_ORDER_LAST_USED) {
                    return Integer.compare(d2.getLastUsedTimestamp(), d1.getLastUsedTimestamp());
                } else if (sortOrder == Constants.LIST_SORT_ORDER_MOST_USED) {
                    // The reversed argument order puts higher counts first, so 5 uses come before
                    // 2.
                    return Integer.compare(d2.getTimesUsed(), d1.getTimesUsed());
                } else if (sortOrder == Constants.LIST_SORT_ORDER_ALPHABETICAL) {
                    // Case is ignored, so "apple" and "Apple" tie and keep their collection order.
                    return String.valueOf(o1.getDisplayName()).compareToIgnoreCase(String.valueOf(o2.getDisplayName()));
                }
                // default order: starred rows first
                return Boolean.compare(d2.isStarred(), d1.isStarred());
            }
        });

        // customSort receives the list already ordered and may return it unchanged or return a new
        // list.
        return customSort(list);
    }

    /**
     * Times used and last start of each entity of this attribute type in the worker's works,
     * keyed by the entity's uuid.
     */
    private Map<String, StatsItem> getStats() {
        Map<String, StatsItem> stats = new HashMap<>();
        // Only this worker's non-deleted works count, so deleted works neither raise counts nor
        // move the last timestamp.
        RealmResults<Workdone> workdones = WeldevelApp.getRealm().where(Workdone.class)
                .equalTo("worker.uuid", worker.realmGet$uuid()).equalTo("is_deleted", false).findAll();
        for (Workdone workdone : workdones) {
            WeldevelListableEntity entity = getParameter(workdone);
            // A work with no value for this type adds nothing, and neither does a type that
            // getParameter does not handle.
            if (entity == null) continue;

            StatsItem statsItem = stats.get(entity.getUuid());
            // The first sighting of a uuid creates its item. Example: three works with the same
            // customer uuid give one item that receives three increaseTimesUsed calls.
            if (statsItem == null) {
                statsItem = new StatsItem(entity.getUuid(), getEntityAttributeType());
                stats.put(entity.getUuid(), statsItem);
            }
            statsItem.increaseTimesUsed();
            statsItem.updateLastUsedTimestampIfLarger(workdone.realmGet$start_timestamp());
        }
        return stats;
    }

    /**
     * The work's parameter of this attribute type, by the same cases as
     * RunningWorkBasedSelectionDataProvider; null for types a work does not hold.
     */
    private WeldevelListableEntity getParameter(Workdone workdone) {
        // Each case must match the type a subclass returns, or its rows get stats from the wrong
        // field. Case 12 shares the workobject field with ATTRIBUTE_WORKOBJECT.
        switch (getEntityAttributeType()) {
            case Constants.ATTRIBUTE_MAIN_FACILITY:
                return workdone.getMainFacility();
            case Constants.ATTRIBUTE_SECONDARY_FACILITY:
                return workdone.getSecondaryFacility();
            case Constants.ATTRIBUTE_WORKTYPE:
                return workdone.getWorktytpe();
            case Constants.ATTRIBUTE_WORKOBJECT:
            case 12:
                return workdone.getWorkobject();
            case Constants.ATTRIBUTE_CUSTOMER:
                return workdone.getCustomer();
            case Constants.ATTRIBUTE_PROJECT:
                return workdone.getProject();
            case Constants.ATTRIBUTE_COSTACCOUNT:
                return workdone.getCostAccount();
            case Constants.ATTRIBUTE_MAINTENANCE_UNIT:
                return workdone.getMaintenanceUnit();
            default:
                return null;
        }
    }
}
