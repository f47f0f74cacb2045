/*
 * Callback for an action code fired on an entity, given by id or as the object.
 */
package com.weldevel.factory.classes;

public interface GenericEntityActionListener {
    
    void fireAction(String entityId, int action);
    void fireAction(Object entity, int action);
}
