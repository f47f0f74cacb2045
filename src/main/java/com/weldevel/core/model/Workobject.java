/*
 * Stores a work object as a Realm record: its name, company, category, position, address text and
 * optional agricultural field data. It also implements WeldevelListableEntity so that list code
 * can show and identify it. getDisplayName picks a format by is_agrifield, returning either the
 * plain name or a composite of field number, name and field size built by getAgrifieldDisplayName.
 * A ListableEntityData that is not persisted is created lazily on first request and kept on the
 * instance. The display and id methods read through the realmGet$ accessors, so they work the same
 * on plain and managed instances.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkobjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Workobject extends RealmObject implements WeldevelListableEntity,
        com_weldevel_core_model_WorkobjectRealmProxyInterface {

    // Generic Info
    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    /**
     * Indexed for queries and set to false by the constructor.
     */
    @Index
    public boolean is_archived;

    /**
     * Chooses the display-name format in getDisplayName; it starts false, so a new object shows
     * its plain name.
     */
    @Index
    public boolean is_agrifield;

    /**
     * May be null: getDisplayName and toString then return null, and the agrifield format appends
     * the text "null".
     */
    public String name;
    public Company company;
    public WorkobjectCategory workobject_category;

    /* Location and technical info */
    public double pos_lat;
    /**
     * pos_lat and pos_lng are primitive doubles, so an unset position reads as 0.0, never null.
     */
    public double pos_lng;
    public String massive_number;
    public String location_address;
    public String geostring;

    /* Agri data */
    public String field_number;
    public String crop_name;
    /**
     * Boxed so that it can be null; getAgrifieldDisplayName leaves the size out when it is null or
     * not above zero.
     */
    public Double field_size;

    @Ignore
    private ListableEntityData listableEntityData;

    public Workobject() {
        // Injects the proxy context before the realmSet$ defaults below, as in the other Realm
        // models.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0);
        realmSet$updated_at_timestamp(0);
        realmSet$is_deleted(false);
        realmSet$is_archived(false);
        realmSet$is_agrifield(false);
        // Left null so that getListableEntityData builds it on first use.
        listableEntityData = null;
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public String getDisplayName() {
        // Only the flag decides the format; field_number and field_size are ignored when it is
        // false.
        if (realmGet$is_agrifield()) {
            return getAgrifieldDisplayName();
        }
        else {
            return realmGet$name();
        }
    }

    /**
     * Builds the string as field number, name and size, for example "12", "North" and 3.5 give "12
     * North, 3.5 ha". A null field_number gives "North, 3.5 ha", and a size of 0 or null gives "12
     * North".
     */
    public String getAgrifieldDisplayName() {
        /*
         * field_number
         * name
         * field_size
         */
        String field_display_string = "";

        if (realmGet$field_number() != null) {
            field_display_string += realmGet$field_number() + " ";
        }

        field_display_string += realmGet$name();

        // The null test must come first, because comparing a null Double with 0 unboxes it and
        // throws NullPointerException.
        if (realmGet$field_size() != null && realmGet$field_size() > 0) {
            field_display_string += ", ";
            // The Double is appended through its own string form, so a size of 2.0 shows as "2.0
            // ha" rather than "2 ha".
            field_display_string += realmGet$field_size();
            field_display_string += " ha";
        }

        return field_display_string;
    }

    @Override
    public String toString() {
        return realmGet$name();
    }

    /**
     * Always reports unselected, because this type holds no selection state.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public void setListableEntityData(ListableEntityData data) {
        this.listableEntityData = data;
    }

    /**
     * Never returns null, because a missing instance is created and kept; passing null to
     * setListableEntityData makes the next call here create a fresh one.
     */
    @Override
    public ListableEntityData getListableEntityData() {
        if (listableEntityData == null) {
            listableEntityData = new ListableEntityData();
        }

        return listableEntityData;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$crop_name() {
        return crop_name;
    }

    @Override
    public String realmGet$field_number() {
        return field_number;
    }

    /**
     * Can return null, so callers must check it before unboxing.
     */
    @Override
    public Double realmGet$field_size() {
        return field_size;
    }

    @Override
    public String realmGet$geostring() {
        return geostring;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_agrifield() {
        return is_agrifield;
    }

    @Override
    public boolean realmGet$is_archived() {
        return is_archived;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public String realmGet$location_address() {
        return location_address;
    }

    @Override
    public String realmGet$massive_number() {
        return massive_number;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$pos_lat() {
        return pos_lat;
    }

    @Override
    public double realmGet$pos_lng() {
        return pos_lng;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public WorkobjectCategory realmGet$workobject_category() {
        return workobject_category;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$crop_name(String crop_name) {
        this.crop_name = crop_name;
    }

    @Override
    public void realmSet$field_number(String field_number) {
        this.field_number = field_number;
    }

    @Override
    public void realmSet$field_size(Double field_size) {
        this.field_size = field_size;
    }

    @Override
    public void realmSet$geostring(String geostring) {
        this.geostring = geostring;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_agrifield(boolean is_agrifield) {
        this.is_agrifield = is_agrifield;
    }

    @Override
    public void realmSet$is_archived(boolean is_archived) {
        this.is_archived = is_archived;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$location_address(String location_address) {
        this.location_address = location_address;
    }

    @Override
    public void realmSet$massive_number(String massive_number) {
        this.massive_number = massive_number;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pos_lat(double pos_lat) {
        this.pos_lat = pos_lat;
    }

    @Override
    public void realmSet$pos_lng(double pos_lng) {
        this.pos_lng = pos_lng;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$workobject_category(WorkobjectCategory workobject_category) {
        this.workobject_category = workobject_category;
    }

    /**
     * Reads the field directly, while getDisplayName and toString go through realmGet$name.
     */
    public String getName() {
        return name;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }
}
