/*
 * Builds the single shared Api implementation lazily: the first getApiService call creates the
 * OkHttp client and the Retrofit instance, and later calls return the cached one.
 */
package net.alsalor.tuyensinh.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Api instance;

    public static Api getApiService() {
        if (instance == null) {
            // The base URL comes from the api.url system property and is read only on the first
            // call; Retrofit requires it to end with "/", or the build throws
            // IllegalArgumentException.
            instance = createRetrofit(System.getProperty("api.url", "http://admissions-api.example/api/"), true)
                    .create(Api.class);
        }
        return instance;
    }

    private static Retrofit createRetrofit(String baseUrl, boolean useGson) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request URLs carry passwords and user tokens, so nothing is logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        // Only the connect timeout is raised to 30 seconds; the read and write timeouts keep
        // OkHttp's defaults.
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build());
        // Every Api method expects a parsed model, so the Gson converter is required;
        // getApiService always passes true.
        if (useGson) {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        return builder.build();
    }
}
