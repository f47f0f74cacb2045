/*
 * Realm row queuing one local change. It records the worker who made the change, the entity name
 * and uuid it concerns, and the change itself as text in mutation_json. created_at_timestamp and
 * updated_at_timestamp both start at 0 and must be set by the caller. getUuid and realmGet$uuid
 * read the same field.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Local change waiting to be sent to the server; id stays 0 until the server acknowledges it.
 */
public class MutationRequest extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    public Worker worker;
    public String entity_name;
    public String entity_uuid;
    /**
     * Held as text; this class neither parses nor checks the JSON.
     */
    public String mutation_json;
    public int created_at_timestamp;

    public MutationRequest() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.created_at_timestamp = 0;
    }

    public String getUuid() {
        return uuid;
    }

    public Worker getWorker() {
        return worker;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
