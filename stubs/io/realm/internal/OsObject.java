// Stands in for Realm's io.realm.internal.OsObject, which creates native-core rows. The in-memory
// Realm has no rows (see Table).
package io.realm.internal;

public class OsObject {

    private OsObject() {
    }

    /**
     * Always throws here, whereas Realm's version creates a row holding the primary key.
     */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        throw UncheckedRow.noRows();
    }
}
