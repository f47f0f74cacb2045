/*
 * Feeds the work type list fragment with the logged-in worker's company work types that are
 * neither deleted nor archived, sorted by name, copied from the Realm results into a plain list.
 */
package com.weldevel.factory.obsolete;

import android.os.Bundle;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.lists.DefaultListFragment;
import com.weldevel.factory.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class WorktypeListFragment extends DefaultListFragment {

    private static final String TAG = "WorktypeListFragment";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<WeldevelListableEntity> getDataset() {

        List<WeldevelListableEntity> worktypes = new ArrayList<>();
        // Requires a logged-in worker with a company, since both are dereferenced to build the
        // filter.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        List<Worktype> dbWorktypes = WeldevelApp.getRealm().where(Worktype.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()
                .sort("name");


        for (Worktype worktype : dbWorktypes) {

            // Every row gets the same usage values: the current time and a count of 10.
            worktype.last_used_timestamp = TimeUtils.getCurrentTimestamp();
            worktype.times_used = 10;
            worktypes.add(worktype);
        }

        return worktypes;
    }

}
