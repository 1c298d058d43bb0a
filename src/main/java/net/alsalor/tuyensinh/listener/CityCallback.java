/*
 * Callback for a city list load: success hands over the cities, and failure carries no detail.
 */
package net.alsalor.tuyensinh.listener;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.listcity.City;

public interface CityCallback {
    void onGetCitiesSuccess(List<City> cities);

    void onGetCitiesFail();
}
