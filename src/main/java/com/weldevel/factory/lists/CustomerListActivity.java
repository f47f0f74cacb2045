/*
 * Lists customers and saves the name form for them. The list comes from a CustomerListBuilder made
 * for the logged-in worker. A save writes the name and the active worker's company to a new or
 * edited Customer inside one Realm transaction. The result is then sent out as a JsonDiff-based
 * mutation request before the list view is restored.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.CustomerListBuilder;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class CustomerListActivity extends DefaultListActivity {

    public static final String TAG = "CustomerListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // Created on the first call and cached in the inherited field, so every later call reuses
        // one builder.
        if (entityListBuilder == null) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new CustomerListBuilder(loggedWorker);
        }
        return entityListBuilder;
    }


    @Override
    public String getListTitleString()
    {
        return getString(R.string.customer);
    }


    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener(){

        return new SimpleFormFragment.OnSaveListener() {

            @Override
            public void onSave(Map attributeList) {

            // The new-customer path keeps this type-only diff; the edit path below swaps in one
            // built from the customer before its fields are overwritten.
            JsonDiff jsonDiff = new JsonDiff("Customer");

            Worker worker = SessionManager.getInstance().getActiveWorker();

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();


            Customer customer;
            if (editable != null) {
                customer = (Customer) editable;
                jsonDiff = new JsonDiff(customer, "Customer");
            } else {
                // createObject must run inside the transaction opened above; a fresh random UUID
                // string is the primary key.
                customer = realm.createObject(Customer.class, UUID.randomUUID().toString());
            }

            // A "name" entry is required in the attribute map, and the company is reset to the
            // active worker's on every save.
            customer.setName(attributeList.get("name").toString());
            customer.setCompany(worker.getCompany());

            realm.commitTransaction();

            // setObjectAfter runs after the commit so the mutation request is built from the
            // stored state.
            jsonDiff.setObjectAfter(customer);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);


            setListView();

                return;
            }
        };
    }

}
