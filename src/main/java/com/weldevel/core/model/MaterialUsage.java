/*
 * Realm row recording a quantity of one Material against a workdone. The workdone is found by the
 * indexed workdone_uuid string rather than by a Realm link. amount and ratio_per_hectare are
 * nullable, and is_inbound sets the direction. is_derived is only written here, through
 * realmSet$is_derived, and never read by this class.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Material used (or produced, when is_inbound) by a workdone.
 */
public class MaterialUsage extends RealmObject {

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

    public Material material;
    public Double amount;
    /**
     * Nullable like amount; a usage may carry either value, both, or neither.
     */
    public Double ratio_per_hectare;
    public boolean is_inbound;
    public boolean is_derived;

    /**
     * A plain uuid string, not a link, so a workdone's usages are found with an equality query on
     * this index. Realm does not check that the uuid points at an existing workdone.
     */
    @Index
    public String workdone_uuid;

    /**
     * Both flags default to false, so a new usage counts as consumed, not produced, until
     * realmSet$is_inbound(true) is called.
     */
    public MaterialUsage() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.is_inbound = false;
        this.is_derived = false;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public boolean realmGet$is_inbound() {
        return is_inbound;
    }

    public Material realmGet$material() {
        return material;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    public void realmSet$is_derived(boolean is_derived) {
        this.is_derived = is_derived;
    }

    public void realmSet$is_inbound(boolean is_inbound) {
        this.is_inbound = is_inbound;
    }

    public void realmSet$material(Material material) {
        this.material = material;
    }

    public void realmSet$ratio_per_hectare(Double ratio_per_hectare) {
        this.ratio_per_hectare = ratio_per_hectare;
    }

    public void realmSet$workdone_uuid(String workdone_uuid) {
        this.workdone_uuid = workdone_uuid;
    }
}
