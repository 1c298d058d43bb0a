/*
 * Requests the RATIO detail list for one school and forwards the result to a RateFragmentView. The
 * call runs on an IO thread and is observed on the main thread. Each callback first checks the
 * view, which onDestroy sets to null after disposing subscriptions.
 */
package net.alsalor.tuyensinh.view.school_detail.ratio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.school_detail.SchoolDetailResponse;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;

public class RateFragmentPresenter extends BasePresenter {
    private RateFragmentView view;

    RateFragmentPresenter(RateFragmentView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        clearDisposable();
        this.view = null;
    }

    /**
     * Reads the token, type and school id from the view before subscribing, so calling this after
     * onDestroy fails on the null view.
     */
    void getRatio() {
        String token = view.getToken();
        String type = view.getType();
        int schoolId = view.getSchoolId();
        addDisposable(RetrofitClient.getApiService()
                .getSchoolDetail(token, type, schoolId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponseGetSchoolDetail, this::onFailGetSchoolDetail));
    }

    /**
     * A null inner response and a null list both yield the same fixed error text; an empty list
     * goes through as a success and shows the no-data label.
     */
    private void onResponseGetSchoolDetail(SchoolDetailResponse response) {
        if (view != null) {
            SchoolDetailResponse.Response temp = response.getSchoolDetailResponse();
            if (temp != null) {
                List<Trades> listRatio = temp.getListRatio();
                if (listRatio != null) {
                    view.successGetListRatio(listRatio);
                } else {
                    view.errorGetListRatio("Có lỗi xảy ra khi lấy thông tin tỉ lệ");
                }
            } else {
                view.errorGetListRatio("Có lỗi xảy ra khi lấy thông tin tỉ lệ");
            }
        }
    }

    /**
     * Forwards only the message derived from the throwable, and only while a view is attached.
     */
    private void onFailGetSchoolDetail(Throwable t) {
        if (view != null) {
            view.errorGetListRatio(ThrowableUtils.getMessageFromThrowable(t));
        }
    }
}
