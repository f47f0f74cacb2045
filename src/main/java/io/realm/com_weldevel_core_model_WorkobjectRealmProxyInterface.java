/*
 * Declares realmGet$/realmSet$ accessor pairs for each stored property of a work object record,
 * through which Realm's io.realm code reads and writes it. The properties include coordinates and
 * address strings, links to a Company and a WorkobjectCategory, field data for records flagged as
 * agrifield, and the uuid, int timestamp and deleted/archived flags.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.WorkobjectCategory;

public interface com_weldevel_core_model_WorkobjectRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Latitude and longitude are primitive doubles, so they always hold a number and default to
     * 0.0 rather than null.
     */
    public double realmGet$pos_lat();
    public void realmSet$pos_lat(double value);
    public double realmGet$pos_lng();
    public void realmSet$pos_lng(double value);
    public String realmGet$location_address();
    public void realmSet$location_address(String value);
    public String realmGet$geostring();
    public void realmSet$geostring(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Links the category object directly; the setter takes a WorkobjectCategory instance.
     */
    public WorkobjectCategory realmGet$workobject_category();
    public void realmSet$workobject_category(WorkobjectCategory value);
    public boolean realmGet$is_agrifield();
    public void realmSet$is_agrifield(boolean value);
    public String realmGet$massive_number();
    public void realmSet$massive_number(String value);
    public String realmGet$field_number();
    public void realmSet$field_number(String value);
    /**
     * Field size is a boxed Double, unlike the coordinates, so it can be null when no size is set.
     */
    public Double realmGet$field_size();
    public void realmSet$field_size(Double value);
    public String realmGet$crop_name();
    public void realmSet$crop_name(String value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
}
