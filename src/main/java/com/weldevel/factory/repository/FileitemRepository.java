/*
 * Reads Fileitem records from the app's Realm: either one by uuid, or every item whose worker
 * belongs to the current worker's company, newest first by created_at_timestamp.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FileitemRepository extends AbstractBaseRepository {

    public static final String TAG = "FileitemRepository";


    public FileitemRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Fileitem getByUuid(String uuid) {

        return  WeldevelApp.getRealm().where(Fileitem.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    public List<Fileitem> getList() {


        List<Fileitem> rows = new ArrayList<>();


        List<Fileitem> dbRows = WeldevelApp.getRealm().where(Fileitem.class)
                .equalTo("worker.company.uuid", worker.realmGet$company().realmGet$uuid())
                .sort("created_at_timestamp", Sort.DESCENDING)
                .findAll();

        // Copying into an ArrayList fixes which rows the result holds, but the elements are still
        // managed Realm objects.
        for (Fileitem row : dbRows) {
            rows.add(row);
        }

        return rows;

    }
}
