/*
 * Manages one worker's FuelFilling records in Realm. getOrCreateDraft returns the worker's
 * in-progress filling and creates it on first use, unbind detaches a record, and getList returns
 * the worker's finished fillings. Drafts are left out of getList, so a filling stays off the list
 * while is_draft is true.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FuelFillingRepository extends AbstractBaseRepository {

    public static final String TAG = "FuelFillingRepository";

    public FuelFillingRepository(Worker worker) {
        super(worker);
    }

    @Override
    public FuelFilling getByUuid(String uuid) {

        return  WeldevelApp.getRealm().where(FuelFilling.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }



    /**
     * The lookup needs no transaction; only creation opens one. The new draft gets a random UUID
     * as its primary key and is linked to the worker, so later calls return it until its is_draft
     * flag is cleared.
     */
    @Override
    public FuelFilling getOrCreateDraft() {
        LogHelper.d(TAG, "getOrCreateDraft()");

        Realm realm = WeldevelApp.getRealm();

        FuelFilling fuelFilling = realm.where(FuelFilling.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();

        if (fuelFilling == null) {

            realm.beginTransaction();

            fuelFilling = realm.createObject(FuelFilling.class, UUID.randomUUID().toString());

            fuelFilling.realmSet$worker(worker);
            fuelFilling.realmSet$is_draft(true);

            realm.commitTransaction();

        }

        LogHelper.d(TAG, "getOrCreateDraft(), fuel filling UUID="+ fuelFilling.realmGet$uuid());


        return fuelFilling;
    }

    public FuelFilling unbind(FuelFilling fuelFilling) {

        Realm realm = WeldevelApp.getRealm();

        // copyFromRealm gives a standalone copy; its changes stay in memory until written back to
        // Realm.
        FuelFilling unboundFuelFilling = realm.copyFromRealm(fuelFilling);

        return unboundFuelFilling;
    }

    public FuelFilling createOrUpdate(Map rawData) {
        return new FuelFilling();
    }

    public List<FuelFilling> getList()
    {


        List<FuelFilling> rows = new ArrayList<>();

        // Keeps this worker's rows that are not deleted, archived or drafts, with the newest
        // filling_time_timestamp first.
        List<FuelFilling> dbRows = WeldevelApp.getRealm().where(FuelFilling.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft", false)
                .findAll()
                .sort("filling_time_timestamp", Sort.DESCENDING);

        for (FuelFilling row : dbRows) {
            rows.add(row);
        }

        return rows;

    }


}
