/*
 * Wraps the rate comparison list read from the JSON key "tile".
 */
package net.alsalor.tuyensinh.model.model_api.rate_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseRateCompare {
    /**
     * The list starts empty, so an absent "tile" key gives an empty list rather than null.
     */
    @SerializedName("tile")
    @Expose
    private List<TileRate> tile = new ArrayList<>();

    public List<TileRate> getTile() {
        return tile;
    }

    public void setTile(List<TileRate> tile) {
        this.tile = tile;
    }
}
