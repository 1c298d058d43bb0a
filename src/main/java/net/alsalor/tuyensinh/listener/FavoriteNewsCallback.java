/*
 * Callback for a favorite request, giving the parsed ReFavorite on success and nothing on failure.
 */
package net.alsalor.tuyensinh.listener;

import net.alsalor.tuyensinh.model.model_api.ReFavorite;

public interface FavoriteNewsCallback {
    void onFavoriteSuccess(ReFavorite reFavorite);

    void onFavoriteFail();
}
