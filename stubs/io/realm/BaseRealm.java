// Stands in for Realm's io.realm.BaseRealm: the part of a Realm instance that is not tied to the
// typed API, i.e. opening and closing, the write transaction, and what the generated glue reads
// (threadId, getPath, getSchema, checkIfValid, objectContext).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    /**
     * What newInstance hands a generated proxy under construction, per thread.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId;
    final RealmConfiguration configuration;
    final RealmStore store;
    private final RealmSchema schema = new RealmSchema();
    private boolean closed;

    /**
     * Opens an instance on the store of the configuration; it counts as open until closed.
     */
    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.store = RealmStore.open(configuration);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Closes this instance; a second call does nothing. A write transaction this instance began
     * and did not commit is cancelled.
     */
    @Override
    public void close() {
        // Here close works from any thread, while Realm throws IllegalStateException when an
        // instance is closed from a thread other than the one that opened it.
        if (!closed) {
            closed = true;
            store.close(this);
        }
    }

    /**
     * Starts the write transaction. Only one thread writes at a time: another thread waits here
     * until the current one commits or cancels.
     */
    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction(this);
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction();
    }

    /**
     * Undoes everything written since beginTransaction: rows added, deleted and fields set.
     */
    public void cancelTransaction() {
        checkIfValid();
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.isInTransaction();
    }

    /**
     * In this stub only a closed instance fails the check; Realm also throws IllegalStateException
     * when the instance is used from a thread other than the one that opened it. The threadId is
     * recorded but not checked here.
     */
    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Only generated proxies fetch linked rows by row index.
     */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("the in-memory Realm stores plain objects, not rows");
    }

    /**
     * The Realm, row and column info a generated proxy under construction picks up.
     */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
