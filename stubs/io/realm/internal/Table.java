// Stands in for Realm's io.realm.internal.Table, a native-core table that generated proxies insert
// into. The in-memory Realm keeps plain objects per class instead (Realm.getTable says so), so no
// Table is ever made; only the members the generated glue names are declared.
package io.realm.internal;

/**
 * Every member but NO_MATCH throws here, whereas Realm's Table searches and writes rows of a
 * native table.
 */
public class Table {

    public static final long NO_MATCH = -1;

    private Table() {
    }

    /**
     * Throws instead of returning a row index, or NO_MATCH when no row matches, as Realm's version
     * does.
     */
    public long findFirstNull(long columnIndex) {
        throw UncheckedRow.noRows();
    }

    public long findFirstString(long columnIndex, String value) {
        throw UncheckedRow.noRows();
    }

    public long getNativePtr() {
        throw UncheckedRow.noRows();
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        throw UncheckedRow.noRows();
    }

    public String getName() {
        throw UncheckedRow.noRows();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        throw UncheckedRow.noRows();
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        throw UncheckedRow.noRows();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw UncheckedRow.noRows();
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw UncheckedRow.noRows();
    }

    /**
     * Throws UnsupportedOperationException, whereas Realm's version throws a primary-key
     * constraint exception naming the value.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw UncheckedRow.noRows();
    }
}
