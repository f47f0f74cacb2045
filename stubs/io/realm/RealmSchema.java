// Stands in for Realm's io.realm.RealmSchema, through which generated proxies look up a class's
// column info. The in-memory Realm reads fields by reflection and has no column infos.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    RealmSchema() {
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        // Always throws, where Realm returns the class's column info.
        throw new UnsupportedOperationException("the in-memory Realm has no column infos");
    }
}
