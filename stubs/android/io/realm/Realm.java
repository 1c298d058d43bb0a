// Stand-in for Realm (io.realm.Realm): an in-memory object store for the app process, shared by every instance.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static final Map<Class<?>, Map<Object, RealmObject>> store = new HashMap<>();
    static final Map<RealmChangeListener<?>, RealmResults<?>> listeners = new LinkedHashMap<>();
    static int version;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Empties the whole store and drops every listener, unlike Realm.init, which keeps stored
     * data.
     */
    public static void init(Context context) {
        store.clear();
        listeners.clear();
        version++;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Does nothing, so writes work outside a transaction, where Realm would throw.
     */
    public void beginTransaction() {
    }

    // Results re-run their query on next access; listeners are called afterwards on the main thread.
    @SuppressWarnings("unchecked")
    public void commitTransaction() {
        version++;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Map.Entry<RealmChangeListener<?>, RealmResults<?>> e : new ArrayList<>(listeners.entrySet())) {
                if (listeners.get(e.getKey()) == e.getValue()) ((RealmChangeListener) e.getKey()).onChange(e.getValue());
            }
        });
    }

    /**
     * Runs the block later on the main thread; Realm runs it on a background thread.
     */
    public void executeTransactionAsync(Transaction transaction) {
        new Handler(Looper.getMainLooper()).post(() -> {
            beginTransaction();
            transaction.execute(this);
            commitTransaction();
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(type);
    }

    public void delete(Class<? extends RealmObject> type) {
        store.remove(type);
        version++;
    }

    public void close() {
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealmOrUpdate(o));
        return out;
    }

    // Inserts a copy, or copies the fields into the stored object with the same @PrimaryKey.
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Class<?> type = object.getClass();
        List<Field> fields = new ArrayList<>();
        Field pk = null;
        for (Class<?> c = type; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fields.add(f);
                if (f.isAnnotationPresent(PrimaryKey.class)) pk = f;
            }
        }
        Map<Object, RealmObject> table = store.computeIfAbsent(type, t -> new LinkedHashMap<>());
        // With no @PrimaryKey each call inserts a new object under a fresh key; Realm throws for
        // such classes instead.
        Object key = pk == null ? new Object() : get(pk, object);
        RealmObject stored = table.get(key);
        try {
            if (stored == null) {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                stored = (RealmObject) constructor.newInstance();
                table.put(key, stored);
            }
            for (Field f : fields) f.set(stored, f.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        version++;
        return (E) stored;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
