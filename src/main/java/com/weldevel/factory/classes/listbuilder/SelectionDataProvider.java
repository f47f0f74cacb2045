package com.weldevel.factory.classes.listbuilder;

/**
 * Base provider: it selects every uuid.
 */
public class SelectionDataProvider {

    private int entityAttribteType = 0;

    /**
     * The type is set before init(), so a subclass's init() can already read it.
     */
    public SelectionDataProvider(int i_entityAttribteType) {
        this.setEntityAttribteType(i_entityAttribteType);
        init();
    }

    public int getEntityAttribteType() {
        return entityAttribteType;
    }

    public void setEntityAttribteType(int i_entityAttribteType) {
        this.entityAttribteType = i_entityAttribteType;
    }

    protected void init() {
    }

    public boolean isSelected(String i_uuid) {
        return true;
    }
}
