/*
 * Declares the HTTP endpoints, each method mapping to one relative path under the base URL that
 * RetrofitClient uses to turn this interface into a working client. Methods that return Observable
 * go through the RxJava2 call adapter and send a request on each subscription. Methods that return
 * Call send nothing until execute or enqueue is called. Gson parses each response body into the
 * model classes, and most endpoints take a user_token parameter.
 */
package net.alsalor.tuyensinh.network;

import io.reactivex.Observable;

import java.util.Map;

import net.alsalor.tuyensinh.model.model_api.FavoriteResponse;
import net.alsalor.tuyensinh.model.model_api.LoginResponse;
import net.alsalor.tuyensinh.model.model_api.OneSignalResponse;
import net.alsalor.tuyensinh.model.model_api.ReFavorite;
import net.alsalor.tuyensinh.model.model_api.UserRegister;
import net.alsalor.tuyensinh.model.model_api.allschool.ListUniversity;
import net.alsalor.tuyensinh.model.model_api.app_info.AppInfoResponse;
import net.alsalor.tuyensinh.model.model_api.infofaculty.InfoFaculty;
import net.alsalor.tuyensinh.model.model_api.infoschool.InfoSchool;
import net.alsalor.tuyensinh.model.model_api.listcity.ListCity;
import net.alsalor.tuyensinh.model.model_api.listfaculty.ListFaculty;
import net.alsalor.tuyensinh.model.model_api.listnew.ListNew;
import net.alsalor.tuyensinh.model.model_api.point_compare.CompareResponse;
import net.alsalor.tuyensinh.model.model_api.school_detail.SchoolDetailResponse;
import net.alsalor.tuyensinh.model.model_api.updateprofile.NewInfoUser;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface Api {

    @GET("version")
    Observable<AppInfoResponse> getAppInfo();
    /**
     * The email and password travel as URL query parameters of a GET, not in a request body.
     */
    @GET("login?")
    Observable<LoginResponse> login(
            @Query("email") String email,
            @Query("password") String password
    );

    @GET("dang-ky?")
    Observable<UserRegister> registerAccount(
            @Query("fullname") String fullname,
            @Query("email") String email,
            @Query("phone") String phone,
            @Query("password") String password
    );

    @GET("all-city?")
    Call<ListCity> getListCity(@Query("user_token") String token);

    @GET("forgot-pass?")
    Observable<LoginResponse> forgetPass(
            @Query("email") String email
    );

    @GET("all-industry?")
    Call<ListFaculty> getListFaculty(@Query("user_token") String token);

    @GET("university-all?")
    Call<ListUniversity> requestListSearch(@Query("user_token") String token,
                                           @Query("key") String key_req);

    @GET("favorite?")
    Call<ListNew> requestListFavorite(@Query("user_token") String token);

    @GET("industry?")
    Call<InfoFaculty> getInfoFaculty(@Query("user_token") String token,
                                     @Query("id_truong") Integer id_truong);
    @GET("truong?")
    Observable<InfoSchool> getInfoSchool(@Query("user_token") String token,
                                               @Query("id_truong") Integer id_truong);

    @GET("news?")
    Call<ListNew> getNews(@Query("user_token") String token,
                          @Query("id_truong") Integer id_truong,
                          @Query("offset") Integer offset,
                          @Query("take") Integer take);

    /**
     * offset and take are primitive ints, so both are always sent; for example, offset 20 and take
     * 10 put offset=20&take=10 in the query.
     */
    @GET("university?")
    Observable<ListUniversity> listSchool(@Query("user_token") String token,
                                          @Query("offset") int offset,
                                          @Query("take") int take);

    @GET("add-favorite?")
    Observable<ReFavorite> requestLikeNews(
            @Query("user_token") String token,
            @Query("new") int id_new,
            @Query("check_like") int type
    );

    @GET("university_data?")
    Observable<SchoolDetailResponse> getSchoolDetail(@Query("user_token") String token,
                                                     @Query("type") String type,
                                                     @Query("id_truong") Integer id_truong);

    /**
     * Sent as multipart: file becomes one part and each map key names a further part; Retrofit
     * omits a null file part but throws if the map holds a null value.
     */
    @Multipart
    @POST("update-profile-test")
    Observable<NewInfoUser> updateProfile(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> fields);

    @FormUrlEncoded
    @POST("favorite-university")
    Observable<FavoriteResponse> favoriteUniversity(
            @Field("user_token") String userToken,
            @Field("id") int idUni,
            @Field("favorite") int like
    );

    /**
     * The Integer and String filters (id_tp, type, nganh, nam, min_point, max_point) are dropped
     * from the URL when null, while uni_type and form are ints and always sent; for example,
     * passing null for id_tp and nganh yields a query with neither key.
     */
    @GET("industry-test?")
    Call<CompareResponse> getCompare(
            @Query("user_token") String token,
            @Query("id_tp") Integer id_tp,
            @Query("type") String type,
            @Query("nganh") String nganh,
            @Query("nam") String nam,
            @Query("uni_type") int uniType,
            @Query("min_point") String minPoint,
            @Query("max_point") String maxPoint,
            @Query("form") int form);

    /**
     * Form-encoded POST that sends token and device_token in the body as the fields user_token and
     * player_id.
     */
    @FormUrlEncoded
    @POST("add-signal")
    Observable<OneSignalResponse> registerOnesignalId(
            @Field("user_token") String token,
            @Field("player_id") String device_token);

    @GET("favorite-list")
    Observable<ListUniversity> getFavoriteUniversities(@Query("user_token") String token);

    /**
     * gender is an int and is always sent, and the name goes under the key fullName; loginGoogle
     * below has the same shape, with googleId in place of facebookId.
     */
    @GET("login-facebook")
    Observable<LoginResponse> loginFacebook(
            @Query("fullName") String user_name,
            @Query("gender") int sex,
            @Query("email") String email,
            @Query("facebookId") String facebookId
    );

    @GET("login-google")
    Observable<LoginResponse> loginGoogle(
            @Query("fullName") String user_name,
            @Query("gender") int sex,
            @Query("email") String email,
            @Query("googleId") String googleId
    );
}
