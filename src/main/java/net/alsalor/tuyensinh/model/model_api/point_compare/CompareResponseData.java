/*
 * Holds the two lists of Compare entries from one compare response: "benchmarking", and the JSON
 * key "tile", which is read into rates.
 */
package net.alsalor.tuyensinh.model.model_api.point_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompareResponseData {

    @SerializedName("benchmarking")
    @Expose
    private List<Compare> benchmarking;

    /**
     * The Java name differs from the key: JSON "tile" fills rates, and getRates is how callers
     * reach it.
     */
    @SerializedName("tile")
    @Expose
    private List<Compare> rates;

    public List<Compare> getBenchmarking() {
        return benchmarking;
    }

    public void setBenchmarking(List<Compare> benchmarking) {
        this.benchmarking = benchmarking;
    }

    public List<Compare> getRates() {
        return rates;
    }

    public void setRates(List<Compare> rates) {
        this.rates = rates;
    }
}
