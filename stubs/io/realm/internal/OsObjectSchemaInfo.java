// Stands in for Realm's io.realm.internal.OsObjectSchemaInfo: the expected schema of one model
// class, as a generated proxy describes it. Here it just records the property names in order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    private final List<String> propertyNames;

    private OsObjectSchemaInfo(List<String> propertyNames) {
        this.propertyNames = propertyNames;
    }

    /**
     * Index of the last property, so one less than the number of properties.
     */
    public long getMaxColumnIndex() {
        return propertyNames.size() - 1;
    }

    /**
     * Collects the properties of one class in the order the proxy adds them.
     */
    public static class Builder {
        private final List<String> propertyNames;

        /**
         * The class name and computed-property capacity are dropped; only property names survive.
         */
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.propertyNames = new ArrayList<String>(persistedPropertyCapacity);
        }

        /**
         * Type, primary-key, indexed and required flags are ignored here; Realm's builder records
         * them in the native schema.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            propertyNames.add(name);
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            propertyNames.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(propertyNames);
        }
    }
}
