/*
 * Looks up Material records by uuid and keeps a company-wide draft material, which
 * getOrCreateDraft finds or creates.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;

import java.util.UUID;

public class MaterialRepository extends AbstractBaseRepository {

    public static String TAG = "MaterialRepository";


    public MaterialRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Material getByUuid(String uuid) {

        // A null uuid short-circuits to null.
        if (uuid == null) {
            return null;
        }

        return WeldevelApp.getRealm().where(Material.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    @Override
    public Material getOrCreateDraft() {
        LogHelper.d(TAG, "getOrCreateDraft()");

        Realm realm = WeldevelApp.getRealm();

        // Drafts are matched by the worker's company, not by the worker, so all workers of one
        // company get the same draft.
        Material material = realm.where(Material.class)
                .equalTo("is_draft", true)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .findFirst();

        if (material == null) {

            realm.beginTransaction();

            // Creation opens its own transaction and keys the record with a random UUID; setting
            // is_draft is what lets the next call find it.
            material = realm.createObject(Material.class, UUID.randomUUID().toString());

            material.realmSet$company(worker.realmGet$company());
            material.realmSet$is_draft(true);

            realm.commitTransaction();

        }

        LogHelper.d(TAG, "getOrCreateDraft(), fuel material UUID="+ material.realmGet$uuid());


        return material;
    }
}
