// Stand-in for Realm's RealmResults: a live List that re-runs its query after each committed change.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final Field sortField;
    private final Sort sort;
    private List<E> data;
    private int version = -1;

    RealmResults(RealmQuery<E> query, Field sortField, Sort sort) {
        this.query = query;
        this.sortField = sortField;
        this.sort = sort;
    }

    private List<E> data() {
        if (version != Realm.version) {
            data = query.run(sortField, sort);
            version = Realm.version;
        }
        return data;
    }

    @Override
    public E get(int index) {
        return data().get(index);
    }

    @Override
    public int size() {
        return data().size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Each listener is tied to one results object; adding it to another moves it, where Realm
        // would notify both.
        Realm.listeners.put(listener, this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Realm.listeners.remove(listener);
    }
}
