/*
 * Lists projects and saves the simple form's name as a project: a new one keyed by a random UUID
 * when nothing is being edited, otherwise the edited one. Each save writes the name and the active
 * worker's company inside one Realm transaction. It then records the change as a JsonDiff, hands
 * it to MutationRequestManager with that worker, and rebuilds the list.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Project;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.ProjectListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class ProjectListActivity extends DefaultListActivity {

    public static final String TAG = "ProjectListActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.project);
    }

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // The builder is created on the first call for the logged-in worker, and later calls reuse
        // it.
        if (this.entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new ProjectListBuilder(worker);
        }

        return this.entityListBuilder;
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map data) {
                JsonDiff jsonDiff = new JsonDiff("Project");

                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();

                realm.beginTransaction();
                Project project;
                if (editable != null) {
                    project = (Project) editable;
                    // The diff is built from the existing project before the assignments below
                    // overwrite its fields; a new project keeps the diff made from the type name
                    // alone.
                    jsonDiff = new JsonDiff(project, "Project");
                } else {
                    project = realm.createObject(Project.class, UUID.randomUUID().toString());
                }

                project.name = data.get("name").toString();
                project.company = worker.company;
                realm.commitTransaction();

                // This runs after commit, so the diff receives the saved name and company.
                jsonDiff.setObjectAfter(project);

                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();
            }
        };
    }
}
