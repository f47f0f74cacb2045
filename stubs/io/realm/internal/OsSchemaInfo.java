// Stands in for Realm's io.realm.internal.OsSchemaInfo, the native schema the generated column
// infos are built from. The in-memory Realm takes its schema from the model classes by reflection.
package io.realm.internal;

public class OsSchemaInfo {

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        // Always throws, whereas Realm's version returns the schema of the named class.
        throw new UnsupportedOperationException("the in-memory Realm has no native schema");
    }
}
