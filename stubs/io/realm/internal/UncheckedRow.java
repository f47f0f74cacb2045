// Stands in for Realm's io.realm.internal.UncheckedRow, a native-core row. The in-memory Realm has
// no rows: Table.getUncheckedRow, the only source of one, is never reached, and every member says
// so.
package io.realm.internal;

/**
 * Every getter and setter throws here, whereas Realm's UncheckedRow reads and writes cells of a
 * native row; the private constructor means no instance exists.
 */
public class UncheckedRow implements Row {

    private UncheckedRow() {
    }

    /**
     * Shared with Table and OsObject, so all of them fail with the same message.
     */
    static UnsupportedOperationException noRows() {
        return new UnsupportedOperationException("the in-memory Realm stores plain objects, not rows");
    }

    @Override
    public long getIndex() {
        throw noRows();
    }

    @Override
    public Table getTable() {
        throw noRows();
    }

    @Override
    public long getLong(long columnIndex) {
        throw noRows();
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        throw noRows();
    }

    @Override
    public double getDouble(long columnIndex) {
        throw noRows();
    }

    @Override
    public String getString(long columnIndex) {
        throw noRows();
    }

    @Override
    public long getLink(long columnIndex) {
        throw noRows();
    }

    @Override
    public boolean isNull(long columnIndex) {
        throw noRows();
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        throw noRows();
    }

    @Override
    public void nullifyLink(long columnIndex) {
        throw noRows();
    }

    @Override
    public void setLong(long columnIndex, long value) {
        throw noRows();
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        throw noRows();
    }

    @Override
    public void setDouble(long columnIndex, double value) {
        throw noRows();
    }

    @Override
    public void setString(long columnIndex, String value) {
        throw noRows();
    }

    @Override
    public void setNull(long columnIndex) {
        throw noRows();
    }

    @Override
    public void setLink(long columnIndex, long value) {
        throw noRows();
    }
}
