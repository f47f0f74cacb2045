// Stands in for Realm's io.realm.Sort, the order RealmQuery.sort and RealmResults.sort use.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
