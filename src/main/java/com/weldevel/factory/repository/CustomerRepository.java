/*
 * Resolves Customer records by uuid from the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class CustomerRepository extends AbstractBaseRepository {

    public static final String TAG = "CustomerRepository";


    public CustomerRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Customer getByUuid(String uuid) {

        // A null uuid yields null before any query; otherwise the result is the first customer
        // with that uuid, or null.
        if (uuid == null) {
            return null;
        }

        return WeldevelApp.getRealm().where(Customer.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
