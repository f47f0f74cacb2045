/*
 * Carries the company a device changed to. The no-argument constructor leaves it null until
 * setDeviceCompany is called.
 */
package com.weldevel.factory.event;

import com.weldevel.core.model.Company;

public class DeviceCompanyChangedEvent {

    private Company deviceCompany;

    public DeviceCompanyChangedEvent() {}

    public DeviceCompanyChangedEvent(Company company) {
        setDeviceCompany(company);
    }

    public Company getDeviceCompany() {
        return deviceCompany;
    }

    public void setDeviceCompany(Company deviceCompany) {
        this.deviceCompany = deviceCompany;
    }
}
