/*
 * Fetches the POINT_REF detail list for one school and reports the outcome to a PointFragmentView.
 * The request runs on the IO scheduler and results arrive on the main thread. Every callback
 * checks that the view is still attached, because onDestroy disposes subscriptions and nulls the
 * view.
 */
package net.alsalor.tuyensinh.view.school_detail.point_ref;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.school_detail.SchoolDetailResponse;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;

public class PointFragmentPresenter extends BasePresenter {
    private PointFragmentView view;

    PointFragmentPresenter(PointFragmentView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        clearDisposable();
        this.view = null;
    }

    /**
     * Parameters are read from the view before subscribing, so this must not be called after
     * onDestroy, when view is null.
     */
    void getPointRef() {
        final String token = view.getToken();
        final String dataType = view.getDataType();
        final int schoolId = view.getSchoolId();
        addDisposable(RetrofitClient.getApiService()
                .getSchoolDetail(token, dataType, schoolId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponseGetPointRef, this::onFailGetPointRef));
    }

    /**
     * A null inner response and a null list both send the same resource error message; an empty
     * list counts as success.
     */
    private void onResponseGetPointRef(SchoolDetailResponse response) {
        if (view != null) {
            Context mContext = view.getContext();
            if (response.getSchoolDetailResponse() != null) {
                List<Trades> benchmarkings = response.getSchoolDetailResponse().getListPointRef();
                if (benchmarkings != null) {
                    view.successGetListPointRef(benchmarkings);
                } else {
                    view.errorGetListPointRef(mContext.getString(R.string.error_occurs_when_get_list_point_ref));
                }
            } else {
                view.errorGetListPointRef(mContext.getString(R.string.error_occurs_when_get_list_point_ref));
            }
        }
    }

    /**
     * Passes on text derived from the throwable; nothing is reported once the view is detached.
     */
    private void onFailGetPointRef(Throwable t) {
        if (view != null) {
            view.errorGetListPointRef(ThrowableUtils.getMessageFromThrowable(t));
        }
    }
}
