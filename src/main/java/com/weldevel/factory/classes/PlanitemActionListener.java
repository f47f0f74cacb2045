/*
 * Callback for plan item actions named by the ACTION_ codes below, with the item given as an
 * object or by id.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.Planitem;

public interface PlanitemActionListener {

    static final int ACTION_START_FROM = 1;
    static final int ACTION_MARK_DONE = 2;
    static final int ACTION_VIEW_FILES = 3;

    void firePlanitemAction(Planitem planitem, int action);
    void firePlanitemAction(String id, int action);
}
