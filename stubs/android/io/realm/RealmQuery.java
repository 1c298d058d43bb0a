// Stand-in for Realm's RealmQuery: equality filters on the models' Java field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> type;
    private final Map<Field, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> type) {
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A second filter on the same field replaces the first; Realm would apply both.
        conditions.put(Realm.field(type, fieldName), value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.put(Realm.field(type, fieldName), value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sort) {
        return new RealmResults<>(this, Realm.field(type, fieldName), sort);
    }

    public E findFirst() {
        List<E> found = run(null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> run(Field sortField, Sort sort) {
        List<E> out = new ArrayList<>();
        Map<Object, RealmObject> table = Realm.store.get(type);
        if (table != null) {
            next:
            for (RealmObject o : table.values()) {
                for (Map.Entry<Field, Object> c : conditions.entrySet()) {
                    if (!Objects.equals(Realm.get(c.getKey(), o), c.getValue())) continue next;
                }
                out.add(type.cast(o));
            }
        }
        if (sortField != null) {
            int sign = sort == Sort.DESCENDING ? -1 : 1;
            // A null in the sort field throws here, while Realm sorts nulls.
            out.sort((a, b) -> sign * ((Comparable<Object>) Realm.get(sortField, a)).compareTo(Realm.get(sortField, b)));
        }
        return out;
    }
}
