/*
 * Callback for actions on a work record, named by the ACTION_ codes below and fired with no
 * record, with the record object, or with its uuid. The codes are the distinct values 1 through
 * 11, so a new action needs a value not yet used.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.Workdone;

public interface WorkdoneActionListener {
    static final int ACTION_START_OVER = 1;
    static final int ACTION_ADD_INFO = 2;
    static final int ACTION_ADD_PHOTO = 3;
    static final int ACTION_ADD_SIGNATURE = 4;
    static final int ACTION_START_PAUSE = 5;
    static final int ACTION_STOP_PAUSE = 6;
    static final int ACTION_TOGGLE_PAUSE = 7;
    static final int ACTION_TOGGLE_ONGOING = 8;
    static final int ACTION_EDIT = 9;
    static final int ACTION_VIEW = 10;
    static final int ACTION_SHOW_PLAN_INFO = 11;

    void fireWorkdoneAction(int action);
    void fireWorkdoneAction(Workdone workdone, int action);
    void fireWorkdoneAction(String uuid, int action);
}
