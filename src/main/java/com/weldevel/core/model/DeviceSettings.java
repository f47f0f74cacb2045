/*
 * Realm row of per-device settings linked to its Device row. It records whether the device belongs
 * to a company and which one, and whether rotation is allowed. getIs_company_device and
 * realmGet$is_company_device read the same flag, and getDevice_company and realmGet$device_company
 * read the same link.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Settings of this device, keyed by the device uuid.
 */
public class DeviceSettings extends RealmObject {

    @PrimaryKey
    public String uuid;

    public Device device;
    public boolean is_company_device;
    /**
     * Company of the device, null when not set; nothing here keeps it consistent with
     * is_company_device.
     */
    public Company device_company;
    public boolean is_rotation_allowed;

    /**
     * New rows are not company devices and do not allow rotation.
     */
    public DeviceSettings() {
        this.is_company_device = false;
        this.is_rotation_allowed = false;
    }

    public Company getDevice_company() {
        return device_company;
    }

    public boolean getIs_company_device() {
        return is_company_device;
    }

    public Company realmGet$device_company() {
        return device_company;
    }

    public boolean realmGet$is_company_device() {
        return is_company_device;
    }

    public void realmSet$device_company(Company device_company) {
        this.device_company = device_company;
    }

    public void realmSet$is_company_device(boolean is_company_device) {
        this.is_company_device = is_company_device;
    }

    public void realmSet$is_rotation_allowed(boolean is_rotation_allowed) {
        this.is_rotation_allowed = is_rotation_allowed;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
