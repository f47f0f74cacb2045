/*
 * Callback for a click or a long click on a listable entity.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.WeldevelListableEntity;

public interface WeldevelEntitySelectionListener {

    void onEntityClick(WeldevelListableEntity entity);
    void onEntityLongClick(WeldevelListableEntity entity);
}
