/*
 * Central access to the app's single Realm database. getConfig lazily initialises Realm and builds
 * one configuration. Both getRealm (a cached instance for the UI thread) and getRealmNewInstance
 * (a fresh instance per call) use that configuration. A schema mismatch on open deletes the
 * database file and reopens it empty.
 */
package com.weldevel.core.realm;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

/**
 * Owns the app's Realm configuration and hands out Realm instances: one shared instance for the UI
 * thread, and a new instance per call for other threads, which must close it themselves.
 */
public class RealmForWeldevel {

    public static final String TAG = "RealmForWeldevel";

    public static final String REALM_NAME = "weldevel.realm";

    /**
     * Built once by getConfig and shared by every instance opened here.
     */
    private static RealmConfiguration config;

    /**
     * Shared UI-thread instance; callers never close it.
     */
    private static Realm realm;

    /**
     * Calls Realm.init first and builds the configuration once; it also becomes Realm's default
     * configuration, so Realm.getDefaultInstance() opens the same database.
     */
    private static synchronized RealmConfiguration getConfig() {
        if (config == null) {
            // Realm.init must run before any configuration is built or any instance is opened.
            Realm.init(WeldevelApp.getContext());
            config = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .build();
            Realm.setDefaultConfiguration(config);
        }
        return config;
    }

    /**
     * The shared instance for the UI thread, opened on first use (again after it was closed).
     */
    public static synchronized Realm getRealm() {
        // Reopens after a close, so a caller that closed the shared instance does not leave later
        // callers holding a closed one.
        if (realm == null || realm.isClosed()) {
            realm = getRealmNewInstance();
        }
        return realm;
    }

    /**
     * Opens a new instance on every call, e.g. for a background thread; the caller closes it. When
     * the stored schema does not match, the database is deleted and opened empty.
     */
    public static Realm getRealmNewInstance() {
        RealmConfiguration configuration = getConfig();
        try {
            return Realm.getInstance(configuration);
        } catch (RealmMigrationNeededException e) {
            LogHelper.d(TAG, "migration needed, deleting " + REALM_NAME);
            // Deletes the whole file, so all local records are lost before the reopen.
            Realm.deleteRealm(configuration);
            return Realm.getInstance(configuration);
        }
    }

    /**
     * Logs how many instances of the configuration are open, to spot instances left unclosed.
     */
    public static void showRealmInstanceCount() {
        // The count covers instances on all threads, and this call may itself run getConfig.
        LogHelper.d(TAG, "Realm.getGlobalInstanceCount=" + Realm.getGlobalInstanceCount(getConfig())
                + ", thread=" + Thread.currentThread().getId());
    }
}
