// Stands in for Realm's io.realm.exceptions.RealmMigrationNeededException. The in-memory Realm has
// no stored schema to outgrow, so it never throws it; the app catches it around opening a Realm.
package io.realm.exceptions;

/**
 * Only a no-argument constructor here; Realm's class takes the Realm path and a message and has
 * getPath().
 */
public class RealmMigrationNeededException extends RuntimeException {
}
