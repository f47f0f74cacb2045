/*
 * Realm row for a signed document. It holds the content text, signer name, signature string,
 * signing time and worker, plus entity_name and related_uuid_str naming the row the document
 * concerns. is_draft is indexed and defaults to false. Two sets of setters, the realmSet$ ones and
 * camel-case ones such as setContent and setWorker, write the same fields. setEntityName and
 * setRelatedUuidStr are the only writers of the entity pair.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Document signed on the device; entity_name and related_uuid_str name the row it is about.
 */
public class SignedDocument extends RealmObject {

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
    public String content;
    public String signer_name;
    /**
     * Stored as an opaque string; this class neither builds nor checks it.
     */
    public String signature_str;
    public int signing_time_timestamp;
    /**
     * A uuid kept as text, not a Realm link, so the target can be of any type named by
     * entity_name. Realm does not check that the target exists.
     */
    public String related_uuid_str;
    public String entity_name;

    @Index
    public boolean is_draft;

    public SignedDocument() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.signing_time_timestamp = 0;
        this.is_draft = false;
    }

    /**
     * Returns the same value as the public is_draft field; setIsDraft is its only writer here.
     */
    public boolean getIsDraft() {
        return is_draft;
    }

    public String getUuid() {
        return uuid;
    }

    public Worker getWorker() {
        return worker;
    }

    public String realmGet$content() {
        return content;
    }

    public String realmGet$related_uuid_str() {
        return related_uuid_str;
    }

    public String realmGet$signer_name() {
        return signer_name;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    public void realmSet$signature_str(String signature_str) {
        this.signature_str = signature_str;
    }

    public void realmSet$signer_name(String signer_name) {
        this.signer_name = signer_name;
    }

    public void realmSet$signing_time_timestamp(int signing_time_timestamp) {
        this.signing_time_timestamp = signing_time_timestamp;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }

    /**
     * Has the same effect as realmSet$content; both overwrite content.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setEntityName(String entity_name) {
        this.entity_name = entity_name;
    }

    public void setIsDraft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void setRelatedUuidStr(String related_uuid_str) {
        this.related_uuid_str = related_uuid_str;
    }

    /**
     * Has the same effect as realmSet$worker.
     */
    public void setWorker(Worker worker) {
        this.worker = worker;
    }
}
