// Stands in for Realm's io.realm.exceptions.RealmException: the general error of the in-memory
// Realm (unreadable JSON, a class used in the wrong createObject form, a class outside the module).
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
