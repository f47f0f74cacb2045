// Stands in for Realm's io.realm.internal.ColumnInfo, the column-index table of a generated proxy.
// The in-memory Realm reads model fields by reflection and has no columns, so only the members the
// generated glue names are here.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    /**
     * Both constructors ignore their arguments, whereas Realm's size or copy the column-detail map
     * from them.
     */
    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);

    /**
     * Column indices exist only in Realm's native core.
     */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException("the in-memory Realm has no column indices");
    }
}
