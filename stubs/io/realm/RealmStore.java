// Stands in for Realm's native database behind one RealmConfiguration: an in-memory store shared by
// every Realm instance and thread opened with that configuration. It holds the plain model objects
// themselves (callers read and write their public fields), one list per class, indexed by primary
// key where the class has one. Writes happen in one write transaction at a time.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every thread reads the same objects at once, so another thread sees a write transaction's
 * changes before commit and before cancel rolls them back; Realm gives each thread its own version
 * until a commit and refresh.
 */
final class RealmStore {

    /**
     * Stores by configuration path.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();

    /**
     * Stored fields of each model class, read once by reflection.
     */
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<Class<?>, Model>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> rows = new LinkedHashMap<Class<?>, List<RealmObject>>();
    /**
     * Entries are made only when an object is added or restored. Realm's proxies throw
     * RealmException when a managed object's primary key field is written. Here that write is not
     * refused, and its entry here does not move.
     */
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<Class<?>, Map<Object, RealmObject>>();
    private int openInstances;
    private BaseRealm transactionRealm;
    private Snapshot beforeTransaction;

    /**
     * The store of the configuration, made on first use; counts one more open instance.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore();
                STORES.put(configuration.getPath(), store);
            }
            store.openInstances++;
            return store;
        }
    }

    static int getOpenInstances(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            return store == null ? 0 : store.openInstances;
        }
    }

    /**
     * Drops the store of the configuration with all its rows, which become invalid. Like deleting
     * a Realm file, this is refused while an instance is open.
     */
    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store != null) {
                if (store.openInstances > 0) {
                    throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
                }
                STORES.remove(configuration.getPath());
                synchronized (store) {
                    for (List<RealmObject> table : store.rows.values()) {
                        for (RealmObject object : table) {
                            object.realm$deleted = true;
                        }
                    }
                }
            }
            return true;
        }
    }

    void close(BaseRealm realm) {
        if (transactionRealm == realm && writeLock.isHeldByCurrentThread()) {
            cancelTransaction();
        }
        synchronized (STORES) {
            openInstances--;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Write transaction

    void beginTransaction(BaseRealm realm) {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + realm.getPath());
        }
        writeLock.lock();
        synchronized (this) {
            transactionRealm = realm;
            beforeTransaction = new Snapshot();
        }
    }

    void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            transactionRealm = null;
            beforeTransaction = null;
        }
        writeLock.unlock();
    }

    void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            beforeTransaction.restore();
            transactionRealm = null;
            beforeTransaction = null;
        }
        writeLock.unlock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Reading

    /**
     * The managed objects of a class in the order they were added, as a copy.
     */
    synchronized <E> List<E> rowsOf(Class<E> clazz) {
        // Unsorted rows always come back in insertion order here, even after deletes; Realm
        // guarantees no order for unsorted results.
        List<RealmObject> table = rows.get(clazz);
        List<E> copy = new ArrayList<E>();
        if (table != null) {
            for (RealmObject object : table) {
                copy.add(clazz.cast(object));
            }
        }
        return copy;
    }

    // ---------------------------------------------------------------------------------------------
    // Writing

    /**
     * A new managed object with the constructor's defaults; the class must have no primary key.
     */
    synchronized <E> E createObject(Class<E> clazz) {
        checkInTransaction();
        Model model = model(clazz);
        if (model.primaryKey != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        RealmObject object = model.newInstance();
        add(model, object);
        return clazz.cast(object);
    }

    /**
     * A new managed object with the given primary key, which must not be taken yet.
     */
    synchronized <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Model model = model(clazz);
        if (model.primaryKey == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key; use 'createObject(Class<E>)' instead.");
        }
        if (keysOf(clazz).containsKey(primaryKeyValue)) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        RealmObject object = model.newInstance();
        model.write(model.primaryKey, object, primaryKeyValue);
        add(model, object);
        return clazz.cast(object);
    }

    /**
     * Stores an unmanaged object and everything it links to, and returns the managed object. With
     * update, an object whose primary key is stored already overwrites the stored one's fields;
     * without it, that is an error. An object managed here already is returned as it is.
     */
    synchronized <E> E copyToRealm(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E managed = (E) copyIn(asRealmObject(object), update, new IdentityHashMap<RealmObject, RealmObject>());
        return managed;
    }

    private RealmObject copyIn(RealmObject source, boolean update, Map<RealmObject, RealmObject> copied) {
        if (source.realm$store == this && !source.realm$deleted) {
            return source;
        }
        RealmObject target = copied.get(source);
        if (target != null) {
            return target;
        }
        Model model = model(source.getClass());
        Object primaryKeyValue = null;
        if (model.primaryKey != null) {
            primaryKeyValue = model.read(model.primaryKey, source);
            target = keysOf(model.type).get(primaryKeyValue);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
            }
        }
        if (target == null) {
            target = model.newInstance();
            if (model.primaryKey != null) {
                model.write(model.primaryKey, target, primaryKeyValue);
            }
            add(model, target);
        }
        copied.put(source, target);
        for (Field field : model.fields) {
            if (field == model.primaryKey) {
                continue;
            }
            Object value = model.read(field, source);
            if (Model.isList(field)) {
                List<Object> elements = null;
                if (value != null) {
                    elements = new ArrayList<Object>();
                    for (Object element : (List<?>) value) {
                        elements.add(element instanceof RealmObject ? copyIn((RealmObject) element, update, copied) : element);
                    }
                }
                model.setList(field, target, elements);
            } else {
                if (value instanceof RealmObject) {
                    value = copyIn((RealmObject) value, update, copied);
                }
                model.write(field, target, value);
            }
        }
        return target;
    }

    /**
     * An unmanaged deep copy of a managed object: linked objects and lists are copied too, each
     * object once.
     */
    synchronized <E> E copyFromRealm(E object) {
        RealmObject source = asRealmObject(object);
        if (source.realm$store != this || source.realm$deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) copyOut(source, new IdentityHashMap<RealmObject, RealmObject>());
        return copy;
    }

    private RealmObject copyOut(RealmObject source, Map<RealmObject, RealmObject> copied) {
        RealmObject copy = copied.get(source);
        if (copy != null) {
            return copy;
        }
        Model model = model(source.getClass());
        copy = model.newInstance();
        copied.put(source, copy);
        for (Field field : model.fields) {
            Object value = model.read(field, source);
            if (value != null && Model.isList(field)) {
                RealmList<Object> list = new RealmList<Object>();
                for (Object element : (List<?>) value) {
                    list.add(element instanceof RealmObject ? copyOut((RealmObject) element, copied) : element);
                }
                value = list;
            } else if (value instanceof RealmObject) {
                value = copyOut((RealmObject) value, copied);
            }
            model.write(field, copy, value);
        }
        return copy;
    }

    /**
     * Creates or updates an object of a class with a primary key from JSON whose keys are field
     * names. Absent keys keep the stored value (or the constructor's default for a new object), an
     * explicit null clears the field, a nested object creates or updates the linked object by its
     * own primary key, and an array replaces a list.
     */
    synchronized <E> E createOrUpdateFromJson(Class<E> clazz, JSONObject json) throws JSONException {
        checkInTransaction();
        Model model = model(clazz);
        if (model.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        return clazz.cast(upsert(model, json));
    }

    private RealmObject upsert(Model model, JSONObject json) throws JSONException {
        RealmObject target = null;
        if (model.primaryKey != null) {
            String keyName = model.primaryKey.getName();
            if (!json.has(keyName)) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + keyName + "'.");
            }
            Object primaryKeyValue = json.isNull(keyName) ? null : readJson(json, keyName, model.primaryKey.getType());
            target = keysOf(model.type).get(primaryKeyValue);
            if (target == null) {
                target = model.newInstance();
                model.write(model.primaryKey, target, primaryKeyValue);
                add(model, target);
            }
        } else {
            target = model.newInstance();
            add(model, target);
        }
        for (Field field : model.fields) {
            String name = field.getName();
            if (field == model.primaryKey || !json.has(name)) {
                continue;
            }
            if (json.isNull(name)) {
                if (field.getType().isPrimitive()) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                }
                if (Model.isList(field)) {
                    model.setList(field, target, null);
                } else {
                    model.write(field, target, null);
                }
            } else if (Model.isLink(field)) {
                model.write(field, target, upsert(model(field.getType()), json.getJSONObject(name)));
            } else if (Model.isList(field)) {
                Model elementModel = model(Model.elementType(field));
                JSONArray array = json.getJSONArray(name);
                List<Object> elements = new ArrayList<Object>();
                for (int i = 0; i < array.length(); i++) {
                    elements.add(upsert(elementModel, array.getJSONObject(i)));
                }
                model.setList(field, target, elements);
            } else {
                model.write(field, target, readJson(json, name, field.getType()));
            }
        }
        return target;
    }

    private static Object readJson(JSONObject json, String name, Class<?> type) throws JSONException {
        if (type == String.class) {
            return json.getString(name);
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        }
        // Float, short, byte, Date and binary fields throw here, though Realm's JSON import reads
        // them.
        throw new IllegalArgumentException("Field '" + name + "' of type " + type.getName() + " cannot be read from JSON");
    }

    /**
     * Deletes every object of a class.
     */
    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        List<RealmObject> table = rows.get(clazz);
        if (table != null) {
            remove(new ArrayList<RealmObject>(table));
        }
    }

    synchronized void delete(RealmObject object) {
        checkInTransaction();
        remove(Collections.singletonList(object));
    }

    /**
     * Takes objects out of the store and marks them invalid; links to them become null and lists
     * drop them, as in Realm.
     */
    private void remove(List<RealmObject> doomed) {
        Map<RealmObject, Boolean> gone = new IdentityHashMap<RealmObject, Boolean>();
        for (RealmObject object : doomed) {
            Model model = model(object.getClass());
            List<RealmObject> table = rows.get(model.type);
            for (Iterator<RealmObject> it = table.iterator(); it.hasNext(); ) {
                if (it.next() == object) {
                    it.remove();
                    break;
                }
            }
            if (model.primaryKey != null) {
                keysOf(model.type).remove(model.read(model.primaryKey, object));
            }
            object.realm$deleted = true;
            gone.put(object, Boolean.TRUE);
        }
        for (List<RealmObject> table : rows.values()) {
            for (RealmObject object : table) {
                Model model = model(object.getClass());
                for (Field field : model.fields) {
                    Object value = model.read(field, object);
                    if (value instanceof RealmObject && gone.containsKey(value)) {
                        model.write(field, object, null);
                    } else if (value != null && Model.isList(field)) {
                        for (Iterator<?> it = ((List<?>) value).iterator(); it.hasNext(); ) {
                            if (gone.containsKey(it.next())) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    private void add(Model model, RealmObject object) {
        List<RealmObject> table = rows.get(model.type);
        if (table == null) {
            table = new ArrayList<RealmObject>();
            rows.put(model.type, table);
        }
        table.add(object);
        if (model.primaryKey != null) {
            keysOf(model.type).put(model.read(model.primaryKey, object), object);
        }
        // A managed object's lists are never null.
        for (Field field : model.listFields) {
            if (model.read(field, object) == null) {
                model.write(field, object, new RealmList<Object>());
            }
        }
        object.realm$store = this;
        object.realm$deleted = false;
    }

    private Map<Object, RealmObject> keysOf(Class<?> clazz) {
        Map<Object, RealmObject> index = keys.get(clazz);
        if (index == null) {
            index = new HashMap<Object, RealmObject>();
            keys.put(clazz, index);
        }
        return index;
    }

    private static RealmObject asRealmObject(Object object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("The in-memory Realm keeps models that extend RealmObject: " + object);
        }
        return (RealmObject) object;
    }

    static Model model(Class<?> clazz) {
        Model model = MODELS.get(clazz);
        if (model == null) {
            model = new Model(clazz);
            MODELS.put(clazz, model);
        }
        return model;
    }

    /**
     * The state at beginTransaction, to go back to on cancelTransaction: which objects were
     * stored, a shallow copy of each, and the contents of their lists.
     */
    private final class Snapshot {
        private final Map<Class<?>, List<RealmObject>> rowsBefore = new LinkedHashMap<Class<?>, List<RealmObject>>();
        private final Map<Class<?>, RealmObject[]> copiesBefore = new HashMap<Class<?>, RealmObject[]>();
        private final Map<Class<?>, Object[][]> listsBefore = new HashMap<Class<?>, Object[][]>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : rows.entrySet()) {
                List<RealmObject> table = new ArrayList<RealmObject>(entry.getValue());
                Model model = model(entry.getKey());
                int listCount = model.listFields.size();
                RealmObject[] copies = new RealmObject[table.size()];
                Object[][] lists = new Object[table.size() * listCount][];
                for (int i = 0; i < copies.length; i++) {
                    RealmObject object = table.get(i);
                    copies[i] = object.realm$copy();
                    for (int f = 0; f < listCount; f++) {
                        List<?> list = (List<?>) model.read(model.listFields.get(f), object);
                        lists[i * listCount + f] = list == null ? null : list.toArray();
                    }
                }
                rowsBefore.put(entry.getKey(), table);
                copiesBefore.put(entry.getKey(), copies);
                listsBefore.put(entry.getKey(), lists);
            }
        }

        void restore() {
            Map<RealmObject, Boolean> before = new IdentityHashMap<RealmObject, Boolean>();
            for (List<RealmObject> table : rowsBefore.values()) {
                for (RealmObject object : table) {
                    before.put(object, Boolean.TRUE);
                }
            }
            // Objects made during the transaction are gone again.
            for (List<RealmObject> table : rows.values()) {
                for (RealmObject object : table) {
                    if (!before.containsKey(object)) {
                        object.realm$deleted = true;
                    }
                }
            }
            rows.clear();
            keys.clear();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : rowsBefore.entrySet()) {
                Model model = model(entry.getKey());
                List<RealmObject> table = entry.getValue();
                RealmObject[] copies = copiesBefore.get(entry.getKey());
                Object[][] lists = listsBefore.get(entry.getKey());
                int listCount = model.listFields.size();
                for (int i = 0; i < copies.length; i++) {
                    RealmObject object = table.get(i);
                    for (Field field : model.fields) {
                        model.write(field, object, model.read(field, copies[i]));
                    }
                    // The list objects are the ones held at the start; their elements go back too.
                    for (int f = 0; f < listCount; f++) {
                        Object[] elements = lists[i * listCount + f];
                        if (elements != null) {
                            model.setList(model.listFields.get(f), object, Arrays.asList(elements));
                        }
                    }
                    object.realm$deleted = false;
                    if (model.primaryKey != null) {
                        keysOf(model.type).put(model.read(model.primaryKey, object), object);
                    }
                }
                rows.put(entry.getKey(), table);
            }
        }
    }

    /**
     * The stored fields of a model class: every field of the class and its superclasses below
     * RealmObject that is not static, transient or @Ignore, and its @PrimaryKey field if any.
     */
    static final class Model {
        final Class<?> type;
        final List<Field> fields = new ArrayList<Field>();
        final List<Field> listFields = new ArrayList<Field>();
        final Map<String, Field> fieldsByName = new HashMap<String, Field>();
        final Field primaryKey;
        private final Constructor<?> constructor;

        Model(Class<?> type) {
            this.type = type;
            Field key = null;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || fieldsByName.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    fieldsByName.put(field.getName(), field);
                    if (isList(field)) {
                        listFields.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            this.primaryKey = key;
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException(type.getName() + " needs a constructor without arguments", e);
            }
        }

        static boolean isLink(Field field) {
            return RealmModel.class.isAssignableFrom(field.getType());
        }

        static boolean isList(Field field) {
            return List.class.isAssignableFrom(field.getType());
        }

        static Class<?> elementType(Field field) {
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }

        RealmObject newInstance() {
            try {
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create " + type.getName(), e);
            }
        }

        Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Could not read " + field, e);
            }
        }

        void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Could not write " + field, e);
            }
        }

        /**
         * Replaces the contents of a list field, keeping the list object itself; null empties it.
         */
        @SuppressWarnings("unchecked")
        void setList(Field field, Object object, List<Object> elements) {
            List<Object> list = (List<Object>) read(field, object);
            if (list == null) {
                list = new RealmList<Object>();
                write(field, object, list);
            }
            list.clear();
            if (elements != null) {
                list.addAll(elements);
            }
        }
    }
}
