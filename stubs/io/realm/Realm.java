// Stands in for Realm's io.realm.Realm (Realm's own core is native, Android-only). An instance is a
// handle on the in-memory store of its configuration (RealmStore): every instance, on any thread,
// sees the same plain model objects. It offers the typed API the app calls: queries, creating,
// copying in and out, deleting, JSON import, and instance bookkeeping.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Realm extends BaseRealm {

    static final String DEFAULT_REALM_NAME = "default.realm";

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * Must run before any configuration is built; the first call also sets the default
     * configuration ("default.realm"). Later calls change nothing.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * A new open instance on the configuration's store; the caller closes it.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Each call makes a separate instance here. Realm instead hands back the same
        // reference-counted instance for the same configuration on the same thread, and each close
        // releases one count.
        return new Realm(configuration);
    }

    /**
     * Deletes all data of the configuration; refused while an instance of it is open.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    /**
     * The number of open (not yet closed) instances of the configuration, over all threads.
     */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return RealmStore.getOpenInstances(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz, null);
    }

    /**
     * A new managed object of a class without primary key, inside a write transaction.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return store.createObject(clazz);
    }

    /**
     * A new managed object with the given primary key, inside a write transaction.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return store.createObject(clazz, primaryKeyValue);
    }

    /**
     * Stores an unmanaged object with the objects it links to and returns the managed copy; a
     * primary key already stored is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkIfValid();
        return store.copyToRealm(object, false);
    }

    /**
     * Like copyToRealm, but an object (or linked object) whose primary key is stored already
     * overwrites the stored object's fields.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkIfValid();
        return store.copyToRealm(object, true);
    }

    /**
     * An unmanaged deep copy of a managed object; changing it does not change the stored one.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return store.copyFromRealm(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<E>();
        // A null iterable throws NullPointerException here, while Realm returns an empty list for
        // it.
        for (E realmObject : realmObjects) {
            copies.add(store.copyFromRealm(realmObject));
        }
        return copies;
    }

    /**
     * Deletes every object of the class, inside a write transaction.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.deleteAll(clazz);
    }

    /**
     * Creates or updates an object by its primary key from JSON text (see the JSONObject form).
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            throw new RealmException("Could not create Json object from string", e);
        }
        return createOrUpdateObjectFromJson(clazz, jsonObject);
    }

    /**
     * Creates or updates an object by its primary key, inside a write transaction. JSON keys are
     * field names; absent keys keep their value, null clears, a nested object creates or updates
     * the linked object by its own primary key, and an array replaces a list.
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkIfValid();
        try {
            return store.createOrUpdateFromJson(clazz, json);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    /**
     * Generated proxies write native tables; the in-memory Realm has none.
     */
    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("the in-memory Realm stores plain objects, not tables");
    }

    /**
     * Generated proxies create row-backed objects through this; the in-memory Realm has no rows.
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("the in-memory Realm stores plain objects, not rows");
    }
}
