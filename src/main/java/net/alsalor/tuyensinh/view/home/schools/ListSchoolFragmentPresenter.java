/*
 * Runs the favorite toggle and the favorites-list requests for the list screen and reports each
 * outcome to a ListSchoolFragmentView. Requests run on the IO scheduler, results arrive on the
 * main thread, and each subscription is kept through addDisposable so onDestroy can cancel it.
 * Because onDestroy also sets view to null, every callback checks view before using it.
 */
package net.alsalor.tuyensinh.view.home.schools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.FavoriteResponse;
import net.alsalor.tuyensinh.model.model_api.allschool.ListUniversity;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;

public class ListSchoolFragmentPresenter extends BasePresenter {
  private ListSchoolFragmentView view;

  ListSchoolFragmentPresenter(ListSchoolFragmentView view) {
    this.view = view;
  }

  /**
   * After this, the request methods must not be called, since they read view.getToken() without a
   * null check.
   */
  @Override public void onDestroy() {
    clearDisposable();
    view = null;
  }

  void updateFavouriteState(University u) {
    String token = view.getToken();
    // Flips the flag: 1 becomes 0, and any other value, including 0, becomes 1.
    int favourite = (u.getFavorite() == 1) ? 0 : 1;
    addDisposable(RetrofitClient.getApiService().favoriteUniversity(token, u.getId(), favourite)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::onResponseFavourite, this::onFailFavourite));
  }

  /**
   * A response without a university counts as an error and is reported with an empty message.
   */
  private void onResponseFavourite(FavoriteResponse response) {
    if (view != null) {
      University u = response.getUniversity();
      if (u != null) {
        view.successFavouriteUniversity(u);
      } else {
        view.errorFavouriteUniversity("");
      }
    }
  }

  private void onFailFavourite(Throwable t) {
    if (view != null) {
      view.errorFavouriteUniversity(t.toString());
    }
  }

  void getFavouriteUniversities() {
    String token = view.getToken();
    // The view is expected to close this dialog in both of its result callbacks.
    view.showProgressDialog();
    addDisposable(RetrofitClient.getApiService().getFavoriteUniversities(token)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::onResponseGetFavouriteUniversities, this::onFailGetFavouriteUniversities));
  }

  private void onResponseGetFavouriteUniversities(ListUniversity listUniversity) {
    if (view != null) {
      List<University> universityList = listUniversity.getUniversities();
      if (universityList != null) {
        view.successGetFavouriteUniversities(universityList);
      } else {
        view.errorGetFavouriteUniversities("Có lỗi xảy ra khi lấy danh sách trường yêu thích");
      }
    }
  }

  private void onFailGetFavouriteUniversities(Throwable t) {
    if (view != null) {
      view.errorGetFavouriteUniversities(ThrowableUtils.getMessageFromThrowable(t));
    }
  }
}
