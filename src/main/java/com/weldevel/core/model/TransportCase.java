/*
 * Realm row describing one transport of a material between two work objects. It links to the
 * worker, company and workdone it belongs to, and holds the cargo count, odometer readings,
 * weights and waybill. It shares the common sync columns (uuid, id, update timestamp, deletion and
 * archive flags) with the other models. Nullable boxed fields hold optional readings, while
 * is_draft marks a record still being edited. The plain accessor and mutator methods read and
 * write the public fields directly.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Transport of a material from one work object to another.
 */
public class TransportCase extends RealmObject {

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
    public Workdone workdone;
    public Workobject from_point;
    public Workobject to_point;
    public Material material;
    /**
     * Boxed, so an unset count, reading or weight stays null rather than zero.
     */
    public Integer cargo_count;
    public Integer odometer_start;
    public Integer odometer_stop;
    public Double weight_amount;
    public Double weight_amount_empty;
    public Double weight_amount_full;
    public String waybill_number;
    public String name;
    /**
     * Integer timestamp of the transport; it is 0 until set.
     */
    public int transport_time_timestamp;

    /**
     * Indexed so drafts can be found by query; it is true while the form still edits this record.
     */
    @Index
    public boolean is_draft;

    /**
     * New records start as non-drafts with a zero id and zero timestamps, so a caller creating a
     * draft must set is_draft itself.
     */
    public TransportCase() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.transport_time_timestamp = 0;
        this.is_draft = false;
    }

    /**
     * Returns the same value as is_draft; getIsDraft and setIsDraft mirror realmSet$is_draft.
     */
    public boolean getIsDraft() {
        return is_draft;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The getters below return the boxed fields as stored, so callers must handle null for counts,
     * odometer readings and weights.
     */
    public Integer realmGet$cargo_count() {
        return cargo_count;
    }

    public Workobject realmGet$from_point() {
        return from_point;
    }

    public Material realmGet$material() {
        return material;
    }

    public Integer realmGet$odometer_start() {
        return odometer_start;
    }

    public Integer realmGet$odometer_stop() {
        return odometer_stop;
    }

    public Workobject realmGet$to_point() {
        return to_point;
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

    public String realmGet$waybill_number() {
        return waybill_number;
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

    /**
     * The setters write the field directly; on a managed Realm object they must run inside a write
     * transaction.
     */
    public void realmSet$cargo_count(Integer cargo_count) {
        this.cargo_count = cargo_count;
    }

    public void realmSet$from_point(Workobject from_point) {
        this.from_point = from_point;
    }

    /**
     * Sets the server id; a new record keeps 0 until this is called.
     */
    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void realmSet$material(Material material) {
        this.material = material;
    }

    public void realmSet$odometer_start(Integer odometer_start) {
        this.odometer_start = odometer_start;
    }

    public void realmSet$odometer_stop(Integer odometer_stop) {
        this.odometer_stop = odometer_stop;
    }

    public void realmSet$to_point(Workobject to_point) {
        this.to_point = to_point;
    }

    public void realmSet$transport_time_timestamp(int transport_time_timestamp) {
        this.transport_time_timestamp = transport_time_timestamp;
    }

    /**
     * Callers set the update timestamp themselves; no other setter here touches it.
     */
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$waybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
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

    /**
     * Same effect as realmSet$is_draft.
     */
    public void setIsDraft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }
}
