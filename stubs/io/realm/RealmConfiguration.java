// Stands in for Realm's io.realm.RealmConfiguration: names one Realm. Every Realm instance opened
// with a configuration of the same path shares one in-memory store (see RealmStore).
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * equals is not overridden here, so two configurations with the same path are unequal, unlike
 * Realm's, which compares their settings.
 */
public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    /**
     * The Realm's file name in the app's files folder; the in-memory store is kept under it.
     */
    public String getPath() {
        return path;
    }

    public static class Builder {

        private String name = Realm.DEFAULT_REALM_NAME;

        /**
         * Realm.init must have run, since the path lies in the app's files folder.
         */
        public Builder() {
            if (Realm.getApplicationContext() == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public RealmConfiguration build() {
            Context context = Realm.getApplicationContext();
            return new RealmConfiguration(new File(context.getFilesDir(), name).getAbsolutePath());
        }
    }
}
