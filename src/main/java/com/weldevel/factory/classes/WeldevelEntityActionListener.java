/*
 * Callback for an action code, or an edit request, on a listable entity.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.WeldevelListableEntity;

public interface WeldevelEntityActionListener {

    void onEntityAction(WeldevelListableEntity entity, int action);
    void onEntityEdit(WeldevelListableEntity entity);
}
