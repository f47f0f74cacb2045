/*
 * Wraps the Workdone a start dialog should open for, stored as given and exposed through a getter
 * and setter.
 */
package com.weldevel.factory.event;

import com.weldevel.core.model.Workdone;

public class OpenStartDialogEvent {

    private Workdone workdone;

    public OpenStartDialogEvent(Workdone workdone) {
        setWorkdone(workdone);
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }
}
