/*
 * Realm row that holds one worker's desktop folder arrangement as a JSON string; getTypeInfo gives
 * a one-line summary of it for the log.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * A worker's desktop folders, stored as JSON.
 */
public class FolderLayout extends RealmObject {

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
     * Raw JSON text; nothing here parses or checks it, and null is allowed.
     */
    public String folder_content_json;

    public FolderLayout() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    /**
     * Short description for the log: whose layout this is and how long its JSON is.
     */
    public String getTypeInfo() {
        // Handles a missing worker or JSON, e.g. a row with neither gives "worker=null, json
        // length=0" after its uuid.
        return "FolderLayout uuid=" + uuid + ", worker=" + (worker == null ? null : worker.uuid)
                + ", json length=" + (folder_content_json == null ? 0 : folder_content_json.length());
    }

    public String realmGet$folder_content_json() {
        return folder_content_json;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
