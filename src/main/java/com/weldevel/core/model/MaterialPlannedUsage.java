/*
 * Realm row linking one Material to a planned quantity. Planitem holds a list of these. amount and
 * ratio_per_hectare are nullable Double values, so either may be left unset. Apart from the public
 * fields, only readers for material and the two quantities exist.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Material a plan item plans to use: an amount, or a ratio per hectare of the work object.
 */
public class MaterialPlannedUsage extends RealmObject {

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
    /**
     * Boxed Double, so null can mean that no amount was given, which is distinct from 0.0.
     */
    public Double amount;
    public Double ratio_per_hectare;

    public MaterialPlannedUsage() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public Material realmGet$material() {
        return material;
    }

    public Double realmGet$ratio_per_hectare() {
        return ratio_per_hectare;
    }
}
