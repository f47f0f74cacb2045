/*
 * Contract that lets rows of different types be listed the same way, exposing identity, label and
 * selection, with per-list data attached.
 */
package com.weldevel.core.model;

/**
 * A row that can be shown in an entity list: its id and uuid, the text to show, whether it is
 * selected, and the per-list data (last use, times used, distance, star) kept beside it.
 */
public interface WeldevelListableEntity {

    int getId();

    String getDisplayName();

    boolean isSelected();

    String getUuid();

    void setListableEntityData(ListableEntityData data);

    ListableEntityData getListableEntityData();
}
