/*
 * Realm row whose only data is a link to a worker. uuid is the primary key, so at most one row
 * exists per uuid value. getWorker and realmGet$worker both return the same field.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Single row (uuid "LOGGED_USER") pointing at the logged in worker.
 */
public class LoggedUser extends RealmObject {

    @PrimaryKey
    public String uuid;

    public Worker worker;

    public LoggedUser() {
    }

    public Worker getWorker() {
        return worker;
    }

    public Worker realmGet$worker() {
        return worker;
    }

    public void realmSet$worker(Worker worker) {
        this.worker = worker;
    }
}
