/*
 * Realm-persisted material or product with its category, its amount unit and a minimum interval
 * between clicks, exposed to pick lists through WeldevelListableEntity. The usage amount, the
 * per-hectare ratio, the last use and the list data are marked @Ignore, so they are held only in
 * memory and reset on each new instance. The uuid is the primary key, and the type and state flags
 * are indexed.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Material extends RealmObject implements WeldevelListableEntity {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public boolean is_archived;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_draft;

    /**
     * The constructor sets is_material true and is_product false, so a new record counts as a
     * material unless changed.
     */
    @Index
    public boolean is_material;

    @Index
    public boolean is_product;

    @Index
    public int updated_at_timestamp;

    public Company company;
    public MaterialCategory material_category;
    public AmountCategory amount_category;
    public String name;
    public int min_seconds_between_clicks;

    @Ignore
    public double usage_amount;

    @Ignore
    public double usage_ratio_per_hectare;

    @Ignore
    public int last_used_timestamp;

    @Ignore
    private ListableEntityData listableEntityData;

    public Material() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.min_seconds_between_clicks = 0;
        this.is_draft = false;
        this.is_material = true;
        this.is_product = false;
        this.usage_amount = 0;
        this.usage_ratio_per_hectare = 0;
        this.last_used_timestamp = 0;
        this.listableEntityData = null;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Appends the unit's short name when both the category and its shortname are set: name "Seed"
     * with shortname "kg" gives "Seed (kg)". Otherwise it returns the name alone, which may be
     * null.
     */
    @Override
    public String getDisplayName() {
        if (this.amount_category != null && this.amount_category.shortname != null)
            return this.name + " (" + this.amount_category.shortname + ")";
        else
            return this.name;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    /**
     * Always false, ignoring both the stored state and the flag in ListableEntityData.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setListableEntityData(ListableEntityData data) {
        listableEntityData = data;
    }

    @Override
    public ListableEntityData getListableEntityData() {
        if (listableEntityData == null)
            listableEntityData = new ListableEntityData();
        return listableEntityData;
    }

    public AmountCategory realmGet$amount_category() {
        return amount_category;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$company(Company company) {
        this.company = company;
    }

    public void realmSet$is_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }
}
