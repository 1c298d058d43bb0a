/*
 * Contract the presenter uses to read the token, data type and school id, and to report the ratio
 * list or an error.
 */
package net.alsalor.tuyensinh.view.school_detail.ratio;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;

public interface RateFragmentView {
    String getToken();

    String getType();

    int getSchoolId();

    void successGetListRatio(List<Trades> listRatio);

    void errorGetListRatio(String message);
}
