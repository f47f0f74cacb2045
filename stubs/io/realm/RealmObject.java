// Stands in for Realm's io.realm.RealmObject, the base class of every model. An object is
// "managed" while the in-memory store holds it (createObject, copyToRealm..., a JSON import or a
// query result) and stays valid until it is deleted; copies made by copyFromRealm and objects
// built with new are unmanaged.
package io.realm;

/**
 * Writes to a managed object's fields are never checked against a write transaction here, while
 * Realm throws IllegalStateException outside one.
 */
public abstract class RealmObject implements RealmModel, Cloneable {

    /**
     * The store holding this object, null while unmanaged. Transient, so Gson and other
     * serialisers of model objects leave it out.
     */
    transient RealmStore realm$store;

    /**
     * Set when the object is deleted from its store; it then is no longer valid.
     */
    transient boolean realm$deleted;

    public final boolean isManaged() {
        return realm$store != null;
    }

    /**
     * Unmanaged objects are always valid; managed ones until they are deleted.
     */
    public final boolean isValid() {
        // Stays true after the Realm is closed, unlike Realm, where closing a Realm also makes its
        // objects invalid.
        return !realm$deleted;
    }

    /**
     * Deletes this object from its Realm, inside a write transaction. Links to it become null and
     * lists drop it.
     */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm$store.delete(this);
    }

    /**
     * A shallow field-by-field copy, which the store keeps at the start of a write transaction so
     * that cancelling it can put the fields back.
     */
    RealmObject realm$copy() {
        try {
            return (RealmObject) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!(object instanceof RealmObject) || ((RealmObject) object).isValid());
    }
}
