/*
 * Field-less marker event; only its type is meaningful.
 */
package com.weldevel.factory.event;

public class WorkdoneStartedEvent {

    public WorkdoneStartedEvent() {

    }
}
