/*
 * Loads the faculty list from the remote API and hands it to a FacultyCallback. onGetFaculties
 * enqueues an asynchronous Retrofit request. A successful body passes its industries list to
 * onGetFacultySuccess, while an error response, a null body or a transport failure triggers
 * onGetFacultyFail. Calling onDestroy nulls the callback, so results that arrive afterwards are
 * ignored.
 */
package net.alsalor.tuyensinh.controller;

import net.alsalor.tuyensinh.listener.FacultyCallback;
import net.alsalor.tuyensinh.model.model_api.listfaculty.ListFaculty;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyController {
    private FacultyCallback callback;

    public FacultyController(FacultyCallback callback) {
        this.callback = callback;
    }

    public void onGetFaculties(String token) {
        Api api = RetrofitClient.getApiService();
        Call<ListFaculty> call = api.getListFaculty(token);
        call.enqueue(new Callback<ListFaculty>() {
            @Override
            public void onResponse(Call<ListFaculty> call, Response<ListFaculty> response) {
                // A non-2xx response or a null body is reported through onGetFacultyFail.
                ListFaculty faculty = response.body();
                if (response.isSuccessful() && faculty != null) {
                    if (callback != null) {
                        // Whatever getIndustries returns is forwarded as is, with no inner-wrapper
                        // check like the city flow has.
                        callback.onGetFacultySuccess(faculty.getIndustries());
                    }
                } else if (callback != null) {
                    callback.onGetFacultyFail();
                }
            }

            @Override
            public void onFailure(Call<ListFaculty> call, Throwable t) {
                // Transport failures map to the same fail callback as error responses.
                if (callback != null) {
                    callback.onGetFacultyFail();
                }
            }
        });
    }

    public void onDestroy() {
        callback = null;
    }
}
