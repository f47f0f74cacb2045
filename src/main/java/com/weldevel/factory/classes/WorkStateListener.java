/*
 * Callback told when a work record is started, paused or stopped.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.Workdone;

public interface WorkStateListener {

    public void workStarted(Workdone workdone);
    public void workPaused(Workdone workdone);
    public void workStopped(Workdone workdone);
}
