/*
 * Realm row holding one last_timestamp per worker and entity_name pair. The fields are public, and
 * the realmGet$ and realmSet$ methods read and write them directly. last_timestamp starts at 0, so
 * a new row is below any positive timestamp.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;

/**
 * Last updated_at_timestamp synced per entity name and worker; no primary key, one row per pair.
 */
public class LastUpdateLedger extends RealmObject {

    public Worker worker;
    public String entity_name;
    public int last_timestamp;

    public LastUpdateLedger() {
        this.last_timestamp = 0;
    }

    public String realmGet$entity_name() {
        return entity_name;
    }

    public int realmGet$last_timestamp() {
        return last_timestamp;
    }

    public void realmSet$entity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public void realmSet$last_timestamp(int last_timestamp) {
        this.last_timestamp = last_timestamp;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
