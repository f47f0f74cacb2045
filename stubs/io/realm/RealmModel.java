// Stands in for Realm's io.realm.RealmModel, the marker interface of model classes. In the app
// every model extends RealmObject, which implements it.
package io.realm;

public interface RealmModel {
}
