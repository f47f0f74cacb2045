// Stands in for Realm's io.realm.RealmList, the list field type of models (Workdone.material_usages,
// Planitem.planitem_files...). It is a plain list of model objects; in a managed object the
// in-memory store keeps it non-null, as Realm does.
package io.realm;

import java.util.ArrayList;

/**
 * Unlike Realm, editing a managed object's list outside a write transaction never throws here.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
