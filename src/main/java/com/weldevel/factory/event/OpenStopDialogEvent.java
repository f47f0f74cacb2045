/*
 * Wraps the Workdone a stop dialog should open for, stored as passed in and readable or
 * replaceable later.
 */
package com.weldevel.factory.event;

import com.weldevel.core.model.Workdone;

public class OpenStopDialogEvent {

    private Workdone workdone;

    public OpenStopDialogEvent(Workdone workdone) {
        setWorkdone(workdone);
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }
}
