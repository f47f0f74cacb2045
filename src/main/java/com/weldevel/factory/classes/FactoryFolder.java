/*
 * Wraps either a Worker or a Workdone for folder display; each constructor sets only one of the
 * two fields, and getDisplayWorker resolves which worker to show.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;

public class FactoryFolder {

    private Worker worker;
    private Workdone workdone;

    public FactoryFolder(Worker worker) {
        setWorker(worker);
    }

    public FactoryFolder(Workdone workdone) {
        setWorkdone(workdone);
    }

    public Worker getDisplayWorker() {
        // A set workdone wins even if a worker was also set, so its own worker is shown.
        if(workdone != null) {
            return workdone.realmGet$worker();
        } else {
            return getWorker();
        }
    }

    public Worker getWorker() {
        return worker;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }
}
