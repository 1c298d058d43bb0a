/*
 * Stores and reads City records in the default Realm. Each instance opens its own Realm in the
 * constructor, so close must be called once the caller is done, on the same thread. Queries copy
 * their results into a plain ArrayList, but the items stay managed Realm objects.
 */
package net.alsalor.tuyensinh.database;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.model.model_api.listcity.City;

public class CityDatabaseController {
    private Realm realm;

    public CityDatabaseController() {
        this.realm = Realm.getDefaultInstance();
    }

    public void insertCity(List<City> cities) {
        realm.beginTransaction();
        // Rows that share a primary key with an incoming city are overwritten rather than
        // duplicated.
        realm.copyToRealmOrUpdate(cities);
        realm.commitTransaction();
    }

    public void close() {
        realm.close();
    }

    public ArrayList<City> getAllCity() {
        ArrayList<City> cities = new ArrayList<>();
        cities.addAll(realm.where(City.class).findAll());
        return cities;
    }

    public ArrayList<City> getAllCityByIdMien(String idMien) {
        ArrayList<City> cities = new ArrayList<>();
        // Filters by an exact string match on idMien.
        cities.addAll(realm.where(City.class).equalTo("idMien", idMien).findAll());
        return cities;
    }
}
