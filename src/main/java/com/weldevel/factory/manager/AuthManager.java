/*
 * Wraps a Realm handed in at construction; getRealm returns it, opening one through
 * RealmForWeldevel the first time it is null.
 */
package com.weldevel.factory.manager;

import com.weldevel.core.realm.RealmForWeldevel;

import io.realm.Realm;

public class AuthManager {

    private Realm realm;

    public AuthManager(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm() {
        if (realm == null) {
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }

}
