/*
 * Contract the presenter uses to read request parameters from the fragment and to hand back the
 * fetched list or an error message.
 */
package net.alsalor.tuyensinh.view.school_detail.point_ref;

import android.content.Context;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;

public interface PointFragmentView {
    Context getContext();

    String getToken();

    String getDataType();

    int getSchoolId();

    void successGetListPointRef(List<Trades> trades);

    void errorGetListPointRef(String message);
}
