/*
 * Realm row marking a target, identified by target_entity_name and target_entity_uuid, as starred.
 * Its own uuid is the primary key, so nothing here stops two rows from starring the same target.
 * Only target_entity_uuid has a reader; the name is written through realmSet$ and read from the
 * public field.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Marks a list entry (by entity name and uuid) as starred.
 */
public class StarredEntity extends RealmObject {

    @PrimaryKey
    public String uuid;

    public String target_entity_uuid;
    public String target_entity_name;

    public StarredEntity() {
    }

    public String realmGet$target_entity_uuid() {
        return target_entity_uuid;
    }

    public void realmSet$target_entity_name(String target_entity_name) {
        this.target_entity_name = target_entity_name;
    }

    public void realmSet$target_entity_uuid(String target_entity_uuid) {
        this.target_entity_uuid = target_entity_uuid;
    }
}
