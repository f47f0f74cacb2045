/*
 * Data-free marker event; receivers react to its type alone.
 */
package com.weldevel.factory.event;

public class FactoryRequiresUpdateEvent {

    public FactoryRequiresUpdateEvent() {

    }
}
