/*
 * Realm row holding a worker's terminal login values (PIN, RFID and NFC identifiers), each row
 * linked to one worker.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * PIN and card id with which a worker logs in at the factory terminal.
 */
public class WorkerFactoryCredentials extends RealmObject {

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

    /**
     * PIN and RFID are indexed so a login can look the row up by either value; NFC is not indexed.
     */
    @Index
    public String factory_pin;

    @Index
    public String factory_rfid;

    public String factory_nfc;

    public WorkerFactoryCredentials() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * Returns the linked worker, or null when none is set.
     */
    public Worker realmGet$worker() {
        return worker;
    }
}
