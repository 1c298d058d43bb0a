/*
 * Realm-backed store of University rows, with one Realm opened per instance and released by close.
 * Most writes run synchronously in this Realm. insertSchool instead hands the list to an
 * asynchronous transaction on a background thread and returns at once. beginTransaction and
 * commitTransaction are exposed so callers can wrap their own edits to managed objects.
 */
package net.alsalor.tuyensinh.database;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.allschool.University;

public class UniversityController {
    private Realm realm;

    public UniversityController() {
        this.realm = Realm.getDefaultInstance();
    }

    public void insertUniversity(University university) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(university);
        realm.commitTransaction();
    }

    public void insertSchool(List<University> schools) {
        // The lambda parameter shadows the field: it is the background Realm supplied for this
        // transaction, not the controller's own.
        realm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(schools);
        });
    }

    public RealmResults<University> getAllUniversities() {
        return realm.where(University.class).findAll();
    }

    public University getUniversityById(int id) {
        return realm.where(University.class).equalTo("id", id).findFirst();
    }

    public void close() {
        realm.close();
    }

    /**
     * university must be a managed object of this Realm, because its setters only persist inside
     * this transaction.
     */
    public void updateUniversity(University university, String logo, String address, String desc) {
        realm.beginTransaction();
        university.setLogo(logo);
        university.setAddress(address);
        university.setDescription(desc);
        realm.commitTransaction();
    }

    public void updateUniversity(University university, int favorite) {
        realm.beginTransaction();
        // Re-fetching by id lets a detached copy be passed in; an id that is not stored yields
        // null here.
        University temp = getUniversityById(university.getId());
        temp.setFavorite(favorite);
        realm.commitTransaction();
    }

    public void beginTransaction() {
        realm.beginTransaction();
    }

    public void commitTransaction() {
        realm.commitTransaction();
    }
}
