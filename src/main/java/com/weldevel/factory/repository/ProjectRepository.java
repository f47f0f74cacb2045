/*
 * Resolves Project records by uuid from the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Project;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class ProjectRepository extends AbstractBaseRepository {

    public static final String TAG = "ProjectRepository";


    public ProjectRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Project getByUuid(String uuid) {

        // Returns null straight away for a null uuid; otherwise the first matching project, or
        // null.
        if (uuid == null) {
            return null;
        }

        return  WeldevelApp.getRealm().where(Project.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
