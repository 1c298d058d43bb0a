/*
 * Callbacks the presenter uses to read the token, show progress, and report results of the
 * favorite toggle and the favorites-list request.
 */
package net.alsalor.tuyensinh.view.home.schools;

import java.util.List;

import net.alsalor.tuyensinh.model.model_api.allschool.University;

public interface ListSchoolFragmentView {
  public String getToken();

  public void showProgressDialog();

  public void successFavouriteUniversity(University university);

  public void errorFavouriteUniversity(String message);

  public void successGetFavouriteUniversities(List<University> universityList);

  public void errorGetFavouriteUniversities(String message);
}
