/*
 * Base for Realm repositories; it holds the worker that subclasses use to scope their queries and
 * requires a lookup by uuid.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Worker;

import io.realm.RealmObject;

public abstract class AbstractBaseRepository<T extends RealmObject> {

    protected Worker worker;

    public AbstractBaseRepository(Worker worker) {
        this.worker = worker;
    }

    abstract T getByUuid(String uuid);

    /**
     * Subclasses that keep no drafts inherit this null result.
     */
    public  T getOrCreateDraft() {
        return null;
    }


}
