/*
 * Realm row for one transport load. It holds the worker and company, an optional link to its
 * workdone, the source field and target storage as Workobject links, counts and weights, and the
 * transport time. Unlike most models here, id, uuid and updated_at_timestamp have setters, so a
 * caller can fill the whole row, draft flag included, through realmSet$ methods.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Silage transport from an agrifield to a silage storage.
 */
public class SilageTransport extends RealmObject {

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
    public Company company;
    /**
     * Link to the workdone the load belongs to, written through realmSet$workdone; it may stay
     * null.
     */
    public Workdone workdone;
    public Workobject from_agrifield;
    public Workobject to_silage_storage;
    /**
     * Integer rather than int, so null stands for no count entered instead of 0.
     */
    public Integer cargo_count;
    public Double weight_amount;
    public Double weight_amount_empty;
    /**
     * The three weights are independent fields. For example, an empty weight of 10.0 and a full
     * weight of 25.0 do not set weight_amount to 15.0 here.
     */
    public Double weight_amount_full;
    /**
     * Stays 0 until realmSet$transport_time_timestamp is called.
     */
    public int transport_time_timestamp;

    @Index
    public boolean is_draft;

    public SilageTransport() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.transport_time_timestamp = 0;
        this.is_draft = false;
    }

    public boolean getIsDraft() {
        return is_draft;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer realmGet$cargo_count() {
        return cargo_count;
    }

    public Workobject realmGet$from_agrifield() {
        return from_agrifield;
    }

    public Workobject realmGet$to_silage_storage() {
        return to_silage_storage;
    }

    public int realmGet$transport_time_timestamp() {
        return transport_time_timestamp;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public Double realmGet$weight_amount() {
        return weight_amount;
    }

    public Double realmGet$weight_amount_empty() {
        return weight_amount_empty;
    }

    public Double realmGet$weight_amount_full() {
        return weight_amount_full;
    }

    public void realmSet$cargo_count(Integer cargo_count) {
        this.cargo_count = cargo_count;
    }

    public void realmSet$from_agrifield(Workobject from_agrifield) {
        this.from_agrifield = from_agrifield;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    /**
     * realmSet$is_draft and setIsDraft write the same field.
     */
    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void realmSet$to_silage_storage(Workobject to_silage_storage) {
        this.to_silage_storage = to_silage_storage;
    }

    public void realmSet$transport_time_timestamp(int transport_time_timestamp) {
        this.transport_time_timestamp = transport_time_timestamp;
    }

    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$weight_amount(Double weight_amount) {
        this.weight_amount = weight_amount;
    }

    public void realmSet$weight_amount_empty(Double weight_amount_empty) {
        this.weight_amount_empty = weight_amount_empty;
    }

    public void realmSet$weight_amount_full(Double weight_amount_full) {
        this.weight_amount_full = weight_amount_full;
    }

    public void realmSet$workdone(Workdone workdone) {
        this.workdone = workdone;
    }

    public void setIsDraft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    /**
     * The only writer of worker in this class; there is no reader besides the public field.
     */
    public void setWorker(Worker worker) {
        this.worker = worker;
    }
}
