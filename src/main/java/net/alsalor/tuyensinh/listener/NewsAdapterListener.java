/*
 * Callback for a news row's favorite tap, giving the row position and a favorite int.
 */
package net.alsalor.tuyensinh.listener;

public interface NewsAdapterListener {
    void onClickItemFavorite(int position, int favorite);
}
