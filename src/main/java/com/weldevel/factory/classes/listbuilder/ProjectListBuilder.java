/*
 * Lists the projects of the worker's company and narrows them to those related to the logged-in
 * worker's department. getRealmCollection returns projects that are not deleted or archived, by
 * name. getRelationsIdList goes from the session's workplace to its department and collects
 * project ids from department–project relations in either direction. With no workplace, or a
 * workplace without a department, the id list comes back empty.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workplace;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ProjectListBuilder extends EntityListBuilder {

    public ProjectListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        return WeldevelApp.getRealm().where(Project.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).findAll().sort("name");
    }

    @Override
    public List<Integer> getRelationsIdList() {
        List<Integer> showOnly = new ArrayList<>();
        // The department comes from the session's logged-in workplace, not from the worker given
        // to the constructor.
        Workplace workplace = SessionManager.getInstance().getLoggedWorkerWorkplace();
        if (workplace != null) {
            Department department = workplace.realmGet$department();
            if (department != null) {
                // Forward rows carry the project id in second_id, and reversed rows carry it in
                // first_id. A project linked both ways appears twice in the list.
                RealmResults<WeldevelObjectRelation> relations = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "department").equalTo("second_entity_name", "project")
                        .equalTo("first_id", department.realmGet$id()).findAll();
                LogHelper.d("EntityListBuilder", "showOnly collection1.size = " + relations.size());
                for (WeldevelObjectRelation relation : relations) {
                    showOnly.add(relation.realmGet$second_id());
                }
                // The reverse lookup matches the department id on second_id. Missing it would drop
                // projects whose relation was stored project-first.
                RealmResults<WeldevelObjectRelation> reverseRelations = WeldevelApp.getRealm().where(WeldevelObjectRelation.class)
                        .equalTo("first_entity_name", "project").equalTo("second_entity_name", "department")
                        .equalTo("second_id", department.realmGet$id()).findAll();
                for (WeldevelObjectRelation relation : reverseRelations) {
                    showOnly.add(relation.realmGet$first_id());
                }
            }
        }
        LogHelper.d("EntityListBuilder", "showOnly.size=" + showOnly.size());
        return showOnly;
    }

    @Override
    public int getEntityAttributeType() {
        // This is the constant that RunningWorkBasedSelectionDataProvider switches on to compare
        // against the project field.
        return Constants.ATTRIBUTE_PROJECT;
    }

}
