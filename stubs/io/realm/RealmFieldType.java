// Stands in for Realm's io.realm.RealmFieldType, the property types a generated proxy names when it
// describes its schema (see OsObjectSchemaInfo.Builder).
package io.realm;

/**
 * Only five constants here; Realm's enum also has FLOAT, DATE, BINARY, LIST and others.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    OBJECT
}
