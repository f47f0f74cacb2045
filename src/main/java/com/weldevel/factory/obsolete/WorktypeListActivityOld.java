/*
 * Specialises the list screen for work types. Rows come from a WorktypeListBuilder for the
 * logged-in worker, and Save in the dialog creates or renames a Worktype in Realm and then
 * rebuilds the list.
 */
package com.weldevel.factory.obsolete;

import android.os.Bundle;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.listbuilder.WorktypeListBuilder;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorktypeListActivityOld extends DefaultListActivityOld {

    public static String TAG = "WorktypeListActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_list);

        initDrawer();
    }


   @Override
    @SuppressWarnings("unchecked")
    protected List<WeldevelListableEntity> getDataset() {
       // A new builder is made on each call, including the call reloadList makes after a save.
       WorktypeListBuilder worktypeListBuilder = new WorktypeListBuilder(SessionManager.getInstance().getLoggedWorker());
       return worktypeListBuilder.getList();
    }

    /**
     * Returns the work types of the worker's company that are neither deleted nor archived, sorted
     * by name. Every row gets the current time as last_used_timestamp and times_used set to 10.
     */
    @SuppressWarnings("unchecked")
    protected List<WeldevelListableEntity> getDataset_Old() {

        List<WeldevelListableEntity> worktypes = new ArrayList();
        Worker worker = getLoggedUser().realmGet$worker();

        List<Worktype> dbWorktypes = getRealm().where(Worktype.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()
                .sort("name");


        for (Worktype worktype : dbWorktypes) {

            worktype.last_used_timestamp = TimeUtils.getCurrentTimestamp();
            worktype.times_used = 10;
            worktypes.add(worktype);
        }

        return worktypes;
    }

    /**
     * A null uuid creates a Worktype keyed by a random UUID and tied to the worker's company;
     * otherwise the existing one is looked up, and an unknown uuid changes nothing in the
     * transaction. Edit state is cleared before reloading, so the next add starts empty.
     */
    @Override
    protected void saveItem(String value, String editableUuid) {
        Worker currentWorker = SessionManager.getInstance().getLoggedWorker();

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        Worktype worktype;
        if (editableUuid == null) {
            worktype = realm.createObject(Worktype.class, UUID.randomUUID().toString());
            worktype.realmSet$company(currentWorker.realmGet$company());
        } else {
            worktype = realm.where(Worktype.class).equalTo("uuid", editableUuid).findFirst();
        }

        if (worktype != null) {
            worktype.realmSet$name(value);
        }

        realm.commitTransaction();

        removeEditable();
        reloadList();

    }
}
