// Stands in for the proxy class Realm's annotation processor generates for DeviceLocation. The in-memory
// Realm keeps plain DeviceLocation objects and never goes through generated proxies, so this only gives
// WeldevelDbLibraryModuleMediator the members it names, none of which is reached.
package io.realm;

import android.util.JsonReader;

import com.weldevel.core.model.DeviceLocation;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this class neither extends DeviceLocation nor implements
 * RealmObjectProxy, and its constructor and every static method throw
 * UnsupportedOperationException instead of reading or writing rows.
 */
public class com_weldevel_core_model_DeviceLocationRealmProxy {

    private static final String NOT_ROUTED = "the in-memory Realm stores plain DeviceLocation objects, not generated proxies";

    static final class DeviceLocationColumnInfo extends ColumnInfo {
        DeviceLocationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new DeviceLocationColumnInfo(this, mutable);
        }

        /**
         * Realm's generated version copies each column index from src into dst, but this body
         * copies nothing.
         */
        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }

    com_weldevel_core_model_DeviceLocationRealmProxy() {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static DeviceLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static DeviceLocation copyOrUpdate(Realm realm, DeviceLocationColumnInfo columnInfo, DeviceLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static long insert(Realm realm, DeviceLocation object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static long insertOrUpdate(Realm realm, DeviceLocation object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static DeviceLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static DeviceLocation createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static DeviceLocation createDetachedCopy(DeviceLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }
}
