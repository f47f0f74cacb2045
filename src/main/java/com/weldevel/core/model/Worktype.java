/*
 * Stores a work type as a Realm record holding uuid, id, name, company and the deleted and
 * archived flags, and presents it as a WeldevelListableEntity whose display name is its name.
 * Alongside the stored fields it carries @Ignore list state: last-used time, use count, selection
 * flag and distance. Realm does not persist these, so values set through the setters live only on
 * that Java instance. ListableEntityData is likewise kept out of the database and created lazily
 * on first request.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorktypeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Worktype extends RealmObject implements WeldevelListableEntity,
        com_weldevel_core_model_WorktypeRealmProxyInterface {

    // Generic Info
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    /**
     * Indexed for queries and set to false by the constructor.
     */
    @Index
    public boolean is_archived;

    public String name;
    public Company company;

    /* List-specific fields */

    @Ignore
    public int last_used_timestamp;

    /**
     * Not persisted, like last_used_timestamp, so it holds 0 on every newly constructed instance,
     * including each one Realm returns.
     */
    @Ignore
    public int times_used;

    /**
     * The value returned by isSelected; with no setter here, only direct writes to the field
     * change it.
     */
    @Ignore
    public boolean is_selected;

    /**
     * Not persisted, and it starts at -1 rather than 0, so a distance that was never set differs
     * from a real zero.
     */
    @Ignore
    public double distance;

    /**
     * Per-instance list data, created on demand by getListableEntityData.
     */
    @Ignore
    private ListableEntityData listableEntityData;

    public Worktype() {
        // Injects the proxy context before the realmSet$ defaults below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        // Plain assignments, because these @Ignore fields are not stored and have no realmSet$
        // accessors.
        last_used_timestamp = 0;
        times_used = 0;
        is_selected = false;
        distance = -1;
        listableEntityData = null;
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    /**
     * Returns the name as stored, which is null if no name was ever set.
     */
    @Override
    public String toString() {
        return realmGet$name();
    }

    @Override
    public String getDisplayName() {
        return realmGet$name();
    }

    public int getLastUsedTimestamp() {
        return last_used_timestamp;
    }

    public int getTimesUsed() {
        return times_used;
    }

    /**
     * Reflects only the in-memory is_selected flag, which is false unless code has written the
     * field.
     */
    @Override
    public boolean isSelected() {
        return is_selected;
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    public double getDistance() {
        return distance;
    }

    public void setLastUsedTimestamp(int lastUsedTimestamp) {
        last_used_timestamp = lastUsedTimestamp;
    }

    public void setTimesUsed(int timesUsed) {
        times_used = timesUsed;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public void setListableEntityData(ListableEntityData data) {
        listableEntityData = data;
    }

    /**
     * Never returns null: the first call creates and keeps an instance, and later calls return
     * that same one until setListableEntityData replaces it.
     */
    @Override
    public ListableEntityData getListableEntityData() {
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }

        return listableEntityData;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Reads the field directly, while getDisplayName and toString use realmGet$name.
     */
    public String getName() {
        return name;
    }
}
