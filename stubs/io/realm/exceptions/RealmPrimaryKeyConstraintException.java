// Stands in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException: thrown by the
// in-memory Realm when a new row would repeat an existing primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
