/*
 * Contract between TargetFragment and its presenter: the getters supply request parameters, and
 * the two callbacks receive the outcome of a load.
 */
package net.alsalor.tuyensinh.view.school_detail.target;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;

public interface TargetFragmentView {
    String getToken();

    String getType();

    int getSchoolId();

    void successGetListTargets(List<Trades> listTargets);

    void errorGetListTargets(String message);
}
