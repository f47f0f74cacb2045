/*
 * Declares realmGet$/realmSet$ accessor pairs for each stored property of a worker record, the
 * contract Realm's io.realm code uses to reach those fields. The properties include name and login
 * strings, links to a Company and a Department, GPS settings, and record-keeping fields: a uuid,
 * an int update timestamp, and deleted and archived flags.
 */
package io.realm;

import com.weldevel.core.model.Company;
import com.weldevel.core.model.Department;

public interface com_weldevel_core_model_WorkerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$rolestring();
    public void realmSet$rolestring(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    /**
     * Passes a string stored under this name in and out; the interface itself computes and checks
     * nothing.
     */
    public String realmGet$password_md5();
    public void realmSet$password_md5(String value);
    public String realmGet$apikey();
    public void realmSet$apikey(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
    public boolean realmGet$gps_required();
    public void realmSet$gps_required(boolean value);
    /**
     * Holds the Department object itself, not a key for it.
     */
    public Department realmGet$department_obj();
    public void realmSet$department_obj(Department value);
    /**
     * An int whose unit and bounds this contract does not fix.
     */
    public int realmGet$gps_tracking_interval();
    public void realmSet$gps_tracking_interval(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    /**
     * Archived and deleted are separate flags, so a record can carry either one, both or neither.
     */
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
}
