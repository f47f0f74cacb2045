// Stands in for Realm's io.realm.internal.Row, a row of Realm's native core that generated proxies
// read and write through. The in-memory Realm stores plain objects and has no rows; only the
// members the generated glue names are declared.
package io.realm.internal;

public interface Row {

    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    double getDouble(long columnIndex);

    String getString(long columnIndex);

    long getLink(long columnIndex);

    boolean isNull(long columnIndex);

    boolean isNullLink(long columnIndex);

    void nullifyLink(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setDouble(long columnIndex, double value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    void setLink(long columnIndex, long value);
}
