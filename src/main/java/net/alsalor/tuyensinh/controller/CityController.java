/*
 * Fetches the city list from the remote API asynchronously and reports the outcome to a
 * CityCallback. getCities enqueues a Retrofit call; on a good response the cities inside the
 * wrapped response go to onGetCitiesSuccess, and every other outcome goes to onGetCitiesFail.
 * onDestroy clears the callback, so a response that arrives after teardown is dropped instead of
 * delivered.
 */
package net.alsalor.tuyensinh.controller;

import net.alsalor.tuyensinh.listener.CityCallback;
import net.alsalor.tuyensinh.model.model_api.listcity.ListCity;
import net.alsalor.tuyensinh.model.model_api.listcity.ResponseCity;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityController {
    private CityCallback callback;

    public CityController(CityCallback callback) {
        this.callback = callback;
    }

    public void getCities(String token) {
        Api api = RetrofitClient.getApiService();
        Call<ListCity> call = api.getListCity(token);
        call.enqueue(new Callback<ListCity>() {
            @Override
            public void onResponse(Call<ListCity> call, Response<ListCity> response) {
                // A non-2xx response or a null body is reported as a failure.
                ListCity listCity = response.body();
                if (response.isSuccessful() && listCity != null) {
                    ResponseCity responseCity = listCity.getResponse();
                    if (callback != null) {
                        // A body can parse without its inner response wrapper, and that case also
                        // counts as a failure.
                        if (responseCity != null) {
                            callback.onGetCitiesSuccess(responseCity.getCity());
                        } else {
                            callback.onGetCitiesFail();
                        }
                    }
                } else if (callback != null) {
                    callback.onGetCitiesFail();
                }
            }

            @Override
            public void onFailure(Call<ListCity> call, Throwable t) {
                // Transport-level errors end here and reach the caller through the same fail
                // callback as bad responses, so the two cannot be told apart.
                if (callback != null) {
                    callback.onGetCitiesFail();
                }
            }
        });
    }

    public void onDestroy() {
        callback = null;
    }
}
