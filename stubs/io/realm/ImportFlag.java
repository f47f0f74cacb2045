// Stands in for Realm's io.realm.ImportFlag, the options of copyToRealmOrUpdate. The in-memory
// Realm writes every field either way, so the flag changes nothing.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
