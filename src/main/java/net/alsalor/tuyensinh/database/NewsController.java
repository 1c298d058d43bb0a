/*
 * Realm-backed store for News rows. Reads return live RealmResults sorted by id descending, so the
 * highest id comes first; these results stay tied to this controller's Realm. Writes are
 * synchronous transactions on the calling thread: bulk insert or update, setting one row's
 * favorite flag, and wiping all news.
 */
package net.alsalor.tuyensinh.database;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.listnew.News;

public class NewsController {
    private Realm realm;

    public NewsController() {
        this.realm = Realm.getDefaultInstance();
    }

    public RealmResults<News> getAllNews() {
        return realm.where(News.class)
                .findAllSorted("id", Sort.DESCENDING);
    }

    public RealmResults<News> getFavoriteNews() {
        // favorite is an int flag, and only rows holding exactly 1 count.
        return realm.where(News.class).equalTo("favorite", 1)
                .findAllSorted("id", Sort.DESCENDING);
    }

    public RealmResults<News> getNewsBySchoolId(int id) {
        return realm.where(News.class).equalTo("idTruong", id).findAllSorted("id", Sort.DESCENDING);
    }

    public void close() {
        realm.close();
    }

    public void insertNews(List<News> news) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(news);
        realm.commitTransaction();
    }

    public void updateFavorite(int id, int favorite) {
        realm.beginTransaction();
        // The lookup runs inside the transaction so the found object can be modified; an unknown
        // id changes nothing, and the empty transaction still commits.
        News temp = realm.where(News.class).equalTo("id", id).findFirst();
        if (temp != null) {
            temp.setFavorite(favorite);
        }
        realm.commitTransaction();
    }

    public void clearData() {
        realm.beginTransaction();
        // Removes every News row, favorites included.
        realm.delete(News.class);
        realm.commitTransaction();
    }
}
