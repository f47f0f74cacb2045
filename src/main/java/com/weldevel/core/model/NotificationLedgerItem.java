/*
 * Realm row recording that a notification of notification_type was sent, at sent_at_timestamp, for
 * the entity named by target_entity_name and target_entity_uuid. Unlike the synced models, it has
 * no id, timestamp or deletion columns and is written through plain set methods. The primary key
 * is uuid, so nothing in this class stops two rows for the same type and entity; callers must
 * check before inserting.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Remembers that a local notification of a type was sent for an entity, so it is sent once.
 */
public class NotificationLedgerItem extends RealmObject {

    @PrimaryKey
    public String uuid;

    public int notification_type;
    public String target_entity_uuid;
    public String target_entity_name;
    public int sent_at_timestamp;

    public NotificationLedgerItem() {
        this.notification_type = 0;
        this.sent_at_timestamp = 0;
    }

    public void setNotification_type(int notification_type) {
        this.notification_type = notification_type;
    }

    public void setSent_at_timestamp(int sent_at_timestamp) {
        this.sent_at_timestamp = sent_at_timestamp;
    }

    public void setTarget_entity_name(String target_entity_name) {
        this.target_entity_name = target_entity_name;
    }

    public void setTarget_entity_uuid(String target_entity_uuid) {
        this.target_entity_uuid = target_entity_uuid;
    }
}
