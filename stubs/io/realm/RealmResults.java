// Stands in for Realm's io.realm.RealmResults: the objects a RealmQuery found, as a read-only list
// of the managed objects themselves, taken when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed list: later deletes and changes leave it as it is, unlike Realm's live results.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * The first object; there must be one.
     */
    public E first() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * These objects ordered by the field, as new results.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmQuery<E>(realm, clazz, objects).sort(fieldName, sortOrder).findAll();
    }
}
