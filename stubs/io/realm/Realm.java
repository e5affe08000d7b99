// Stand-in for Realm Java's io.realm.Realm, not the real thing. Realm's native library ships only
// for Android ABIs, so this keeps each configuration's objects in memory for the life of the
// process: managed objects are private copies, copyFromRealm hands out detached copies, and
// writes need an open transaction, as with Realm.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    /** Mirrors the native shared realm handle; refresh has nothing to reload in memory. */
    public static class SharedRealm {
        public void refresh() {
        }
    }

    public final SharedRealm sharedRealm = new SharedRealm();
    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new Store(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        } else if (store.schemaVersion != configuration.getSchemaVersion()) {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    "Migration is required for " + configuration.getRealmFileName());
        }
        return new Realm(store);
    }

    /**
     * Realm refuses to delete a Realm that still has open instances; this stub drops the store
     * regardless, and instances already open keep reading and writing the dropped store.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        return STORES.remove(configuration.getRealmFileName()) != null;
    }

    public void beginTransaction() {
        checkOpen();
        synchronized (store) {
            // Realm blocks a write transaction begun on another thread until the current one ends;
            // here the flag is per store, so a second beginTransaction from any thread throws.
            if (store.inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            store.inTransaction = true;
        }
    }

    public void commitTransaction() {
        checkOpen();
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
            }
            // Writes land in the store as they are made and cannot be rolled back, so committing
            // here only clears the flag and notifies no change listeners, unlike Realm.
            store.inTransaction = false;
        }
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store.snapshot(clazz));
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        store.checkInTransaction();
        // Realm rejects copyToRealmOrUpdate for a class without a @PrimaryKey field; this stub
        // accepts it and Store.upsert appends another copy.
        return store.upsert(object);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object.store == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyOf(object);
    }

    public void deleteAll() {
        checkOpen();
        store.checkInTransaction();
        store.clear();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** A detached copy: every field declared below RealmObject, none of the store link. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOf(E object) {
        try {
            // Realm's copyFromRealm also copies linked objects and lists; this copy is shallow, so
            // any object or list a field refers to stays shared with the stored copy.
            java.lang.reflect.Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : modelFields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy " + object.getClass().getName(), e);
        }
    }

    static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : modelFields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }

    /** The objects of one configuration, per model class, in insertion order. */
    static final class Store {
        final long schemaVersion;
        boolean inTransaction;
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        void checkInTransaction() {
            if (!inTransaction) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
            List<E> result = new ArrayList<>();
            List<RealmObject> table = tables.get(clazz);
            if (table != null) {
                for (RealmObject object : table) {
                    result.add((E) object);
                }
            }
            return result;
        }

        synchronized <E extends RealmObject> E upsert(E object) {
            Field primaryKey = null;
            for (Field field : modelFields(object.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
            List<RealmObject> table = tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(object.getClass(), table);
            }
            E managed = copyOf(object);
            managed.store = this;
            if (primaryKey != null) {
                try {
                    Object key = primaryKey.get(object);
                    for (int i = 0; i < table.size(); i++) {
                        if (Objects.equals(primaryKey.get(table.get(i)), key)) {
                            table.get(i).store = null;
                            table.set(i, managed);
                            return managed;
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            table.add(managed);
            return managed;
        }

        synchronized void remove(RealmObject object) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null && table.remove(object)) {
                object.store = null;
            }
        }

        synchronized void clear() {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    object.store = null;
                }
            }
            tables.clear();
        }
    }
}
