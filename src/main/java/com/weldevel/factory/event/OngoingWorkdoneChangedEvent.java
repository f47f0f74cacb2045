/*
 * Carries the uuid string of an ongoing workdone that changed, set at construction and replaceable
 * through its setter.
 */
package com.weldevel.factory.event;

public class OngoingWorkdoneChangedEvent {

    private String uuid;

    public OngoingWorkdoneChangedEvent(String uuid) {
        setUuid(uuid);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
