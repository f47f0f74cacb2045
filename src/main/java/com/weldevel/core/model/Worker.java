package com.weldevel.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldevel.core.helper.LogHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Worker extends RealmObject implements RoleInfo {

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


    @Override
    public boolean hasRole(String role) {
        if (role.equals("ROLE_USER")) { return true; }

        String[] rolesToCheck = role.split(",");
        for (String  currentRole: rolesToCheck) {
            if(this.rolestring != null) {
                if(this.rolestring.indexOf(currentRole.trim()) >= 0) {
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
        JsonElement companyElement = gson.toJsonTree(this.company);
        jsonObj.add("company", companyElement);
        return jsonObj.toString();
    }



}
