/*
 * Realm row linking two entities by type name and integer id. Every key column is indexed, so the
 * relation can be queried from either side.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Relation between two entities by their ids, e.g. which worktypes belong to a facility type.
 */
public class WeldevelObjectRelation extends RealmObject {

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

    /**
     * Names and ids pair up: first_entity_name names the type of first_id, and second_entity_name
     * names that of second_id.
     */
    @Index
    public String first_entity_name;

    @Index
    public int first_id;

    @Index
    public String second_entity_name;

    @Index
    public int second_id;

    /**
     * Both ids start at 0 until the relation is filled.
     */
    public WeldevelObjectRelation() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.first_id = 0;
        this.second_id = 0;
    }

    public int realmGet$first_id() {
        return first_id;
    }

    public int realmGet$second_id() {
        return second_id;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
