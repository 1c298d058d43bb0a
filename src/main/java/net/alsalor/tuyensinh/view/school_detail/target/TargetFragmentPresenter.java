/*
 * Loads a school's target list for TargetFragment. getListTargets pulls its request parameters
 * from the view, runs the call on an IO thread and delivers results on the main thread. The
 * subscription is tracked so onDestroy can cancel it, and onDestroy also drops the view so late
 * callbacks do nothing.
 */
package net.alsalor.tuyensinh.view.school_detail.target;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.school_detail.SchoolDetailResponse;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;

public class TargetFragmentPresenter extends BasePresenter {
    private TargetFragmentView view;

    TargetFragmentPresenter(TargetFragmentView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        clearDisposable();
        // Because the view is nulled here, both callbacks check it first.
        view = null;
    }

    void getListTargets() {
        String token = view.getToken();
        String type = view.getType();
        int schoolId = view.getSchoolId();
        addDisposable(RetrofitClient.getApiService().getSchoolDetail(token,
                type, schoolId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponseGetListTargets,
                        this::onFailGetListTargets));
    }

    private void onResponseGetListTargets(SchoolDetailResponse response) {
        if (view != null) {
            SchoolDetailResponse.Response schoolDetail = response.getSchoolDetailResponse();
            if (schoolDetail != null) {
                List<Trades> listTargets = schoolDetail.getListTargets();
                // An empty list still counts as success; only a missing response detail or a
                // missing list is reported as an error with a fixed message.
                if (listTargets != null) {
                    view.successGetListTargets(listTargets);
                } else {
                    view.errorGetListTargets("Có lỗi xảy ra khi lấy danh sách chỉ tiêu");
                }
            } else {
                view.errorGetListTargets("Có lỗi xảy ra khi lấy danh sách chỉ tiêu");
            }
        }
    }

    private void onFailGetListTargets(Throwable throwable) {
        if (view != null) {
            // Any stream error is turned into text by ThrowableUtils before it reaches the view.
            view.errorGetListTargets(ThrowableUtils.getMessageFromThrowable(throwable));
        }
    }
}
