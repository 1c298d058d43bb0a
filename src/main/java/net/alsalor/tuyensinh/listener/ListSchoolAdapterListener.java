/*
 * Callbacks from a school list adapter: one shows or hides a result text, and one reports a
 * favorite tap by row position.
 */
package net.alsalor.tuyensinh.listener;

public interface ListSchoolAdapterListener {
    void showTextResult(boolean isShow);

    void onClickFavorite(int position);
}
