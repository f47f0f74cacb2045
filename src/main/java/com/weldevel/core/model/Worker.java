/*
 * Persisted Realm record of a worker. It holds name, login and API fields, a department and
 * company link, a comma-separated role list and GPS settings. hasRole answers role checks against
 * rolestring, getFullname joins the name parts while tolerating nulls, and toJson builds a JSON
 * string of selected fields with the company nested through Gson. The realmGet$ and realmSet$
 * methods satisfy the generated Realm proxy interface by reading and writing the fields directly.
 */
package com.weldevel.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldevel.core.helper.LogHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weldevel_core_model_WorkerRealmProxyInterface;

import java.util.Arrays;

public class Worker extends RealmObject implements RoleInfo,
        com_weldevel_core_model_WorkerRealmProxyInterface {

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

    public Company company;

    public String firstname;
    public String lastname;

    public String username;

    public String password_md5;

    public String apikey;

    public Department department_obj;

    // not included in toJson
    public String rolestring;

    /**
     * Defaults to 15 from the constructor; gps_required defaults to false.
     */
    public int gps_tracking_interval;
    public boolean gps_required;

    @Ignore
    public String factory_nfc;
    @Ignore
    public String factory_rfid;
    @Ignore
    public String factory_pin;

    public Worker() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.gps_tracking_interval = 15;
        this.gps_required = false;
    }


    /**
     * A null role throws, because equals is called on it before any other check.
     */
    @Override
    public boolean hasRole(String role) {
        // "ROLE_USER" is granted to every worker, even when rolestring is null or empty.
        if (role.equals("ROLE_USER")) { return true; }

        // The requested role may itself be a comma list, and a match on any one of its entries is
        // enough. For example, "ROLE_Y, ROLE_X" matches a stored "ROLE_X" after trimming.
        String[] rolesToCheck = role.split(",");
        for (String  currentRole: rolesToCheck) {
            if(this.rolestring != null) {
                // The stored string is trimmed and split on commas with any surrounding
                // whitespace. For example, " ROLE_A , ROLE_X" becomes ROLE_A and ROLE_X, and each
                // requested role is trimmed before the exact, case-sensitive comparison. A null
                // rolestring skips every comparison, so the result is false.
                if(Arrays.asList(this.rolestring.trim().split("\\s*,\\s*")).contains(currentRole.trim())) {
                    LogHelper.d("ROLES", "currentRole " + currentRole + ", FOUND");
                    return true;
                } else {
                    LogHelper.d("ROLES", "currentRole " + currentRole + ", NOTFOUND");
                }
            }
        }
        LogHelper.d("ROLES", "currentRole on returning false");

        return false;
    }

    /**
     * Returns the empty string when both parts are null, and the lone part when only one is set,
     * so the result never has a stray space or the text "null". Empty-string parts are still
     * joined with a space.
     */
    public String getFullname() {
        if(this.firstname == null && this.lastname == null) {
            return "";
        }
        if(this.lastname == null) {
            return this.firstname;
        }
        if(this.firstname == null) {
            return this.lastname;
        }
        return this.firstname + " " + this.lastname;
    }



    /**
     * Only the listed fields are written. department_obj, rolestring, the GPS settings and the
     * ignored fields are left out. Null string fields appear as JSON null.
     */
    public String toJson() {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("uuid", this.uuid);
        jsonObj.addProperty("id", this.id);
        jsonObj.addProperty("updated_at_timestamp", this.updated_at_timestamp);
        jsonObj.addProperty("is_deleted", this.is_deleted);
        jsonObj.addProperty("is_archived", this.is_archived);
        jsonObj.addProperty("firstname", this.firstname);
        jsonObj.addProperty("lastname", this.lastname);
        jsonObj.addProperty("username", this.username);
        jsonObj.addProperty("password_md5", this.password_md5);
        jsonObj.addProperty("apikey", this.apikey);
        Gson gson = new Gson();
        // company is serialised by Gson reflection into a nested object, and a null company yields
        // a JSON null value.
        JsonElement companyElement = gson.toJsonTree(this.company);
        jsonObj.add("company", companyElement);
        return jsonObj.toString();
    }

    /**
     * These overrides give the Realm proxy interface direct field access in place of generated
     * proxy logic.
     */
    @Override
    public String realmGet$apikey() {
        return apikey;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public Department realmGet$department_obj() {
        return department_obj;
    }

    @Override
    public String realmGet$firstname() {
        return firstname;
    }

    @Override
    public boolean realmGet$gps_required() {
        return gps_required;
    }

    @Override
    public int realmGet$gps_tracking_interval() {
        return gps_tracking_interval;
    }

    @Override
    public int realmGet$id() {
        return id;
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
    public String realmGet$lastname() {
        return lastname;
    }

    @Override
    public String realmGet$password_md5() {
        return password_md5;
    }

    @Override
    public String realmGet$rolestring() {
        return rolestring;
    }

    @Override
    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$apikey(String apikey) {
        this.apikey = apikey;
    }

    @Override
    public void realmSet$company(Company company) {
        this.company = company;
    }

    @Override
    public void realmSet$department_obj(Department department_obj) {
        this.department_obj = department_obj;
    }

    @Override
    public void realmSet$firstname(String firstname) {
        this.firstname = firstname;
    }

    @Override
    public void realmSet$gps_required(boolean gps_required) {
        this.gps_required = gps_required;
    }

    @Override
    public void realmSet$gps_tracking_interval(int gps_tracking_interval) {
        this.gps_tracking_interval = gps_tracking_interval;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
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
    public void realmSet$lastname(String lastname) {
        this.lastname = lastname;
    }

    @Override
    public void realmSet$password_md5(String password_md5) {
        this.password_md5 = password_md5;
    }

    @Override
    public void realmSet$rolestring(String rolestring) {
        this.rolestring = rolestring;
    }

    @Override
    public void realmSet$updated_at_timestamp(int updated_at_timestamp) {
        this.updated_at_timestamp = updated_at_timestamp;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public String getApikey() {
        return apikey;
    }

    public Company getCompany() {
        return company;
    }

    public int getGps_tracking_interval() {
        return gps_tracking_interval;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }
}
