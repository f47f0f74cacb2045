/*
 * Base provider that stores an attribute type and reports every uuid as selected. Subclasses
 * override init to load state and isSelected to decide.
 */
package com.weldevel.factory.classes.listbuilder;

public class SelectionDataProvider {

    private int entityAttributeType = 0;

    public SelectionDataProvider(int i_entityAttributeType) {
        this.setEntityAttributeType(i_entityAttributeType);
        // init runs after the type is set but before any subclass constructor body or field
        // initializer.
        init();
    }

    public int getEntityAttributeType() {
        return entityAttributeType;
    }

    public void setEntityAttributeType(int i_entityAttributeType) {
        this.entityAttributeType = i_entityAttributeType;
    }

    protected void init() {
    }

    public boolean isSelected(String i_uuid) {
        // Every uuid counts as selected when no subclass narrows it.
        return true;
    }
}
