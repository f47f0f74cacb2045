// Stands in for the proxy class Realm's annotation processor generates for Material. The in-memory
// Realm keeps plain Material objects and never goes through generated proxies, so this only gives
// WeldevelDbLibraryModuleMediator the members it names, none of which is reached.
package io.realm;

import android.util.JsonReader;

import com.weldevel.core.model.Material;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Holds the static members the mediator calls for Material, each throwing; the generated proxy
 * extends Material and implements RealmObjectProxy, while this class declares no supertype, so no
 * instance here can be a managed Material.
 */
public class com_weldevel_core_model_MaterialRealmProxy {

    private static final String NOT_ROUTED = "the in-memory Realm stores plain Material objects, not generated proxies";

    static final class MaterialColumnInfo extends ColumnInfo {
        MaterialColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new MaterialColumnInfo(this, mutable);
        }

        /**
         * Empty body in this stub; the generated override copies each column key from src into
         * dst, so a copied MaterialColumnInfo ends up without per-field column keys.
         */
        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }

    com_weldevel_core_model_MaterialRealmProxy() {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static MaterialColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static Material copyOrUpdate(Realm realm, MaterialColumnInfo columnInfo, Material object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static long insert(Realm realm, Material object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static long insertOrUpdate(Realm realm, Material object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static Material createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static Material createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }

    public static Material createDetachedCopy(Material realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException(NOT_ROUTED);
    }
}
