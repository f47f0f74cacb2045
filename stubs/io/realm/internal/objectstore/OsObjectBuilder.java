// Stands in for Realm's io.realm.internal.objectstore.OsObjectBuilder, which fills a native-core
// row. It needs a Table, and the in-memory Realm never hands one out (see Table), so it is never
// made; only the members the generated glue names are declared.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {

    /**
     * The constructor itself throws, so no builder exists, whereas Realm's collects values for a
     * row of the given table.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        throw noRows();
    }

    private static UnsupportedOperationException noRows() {
        return new UnsupportedOperationException("the in-memory Realm stores plain objects, not rows");
    }

    public void addString(long columnIndex, String value) {
        throw noRows();
    }

    public void addInteger(long columnIndex, Integer value) {
        throw noRows();
    }

    public void addBoolean(long columnIndex, Boolean value) {
        throw noRows();
    }

    public void addDouble(long columnIndex, Double value) {
        throw noRows();
    }

    public void addNull(long columnIndex) {
        throw noRows();
    }

    public void addObject(long columnIndex, RealmModel value) {
        throw noRows();
    }

    public UncheckedRow createNewObject() {
        throw noRows();
    }

    public void updateExistingObject() {
        throw noRows();
    }
}
