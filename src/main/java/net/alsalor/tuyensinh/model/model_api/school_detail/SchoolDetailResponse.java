/*
 * Gson target for Api.getSchoolDetail: the top-level "response" object is parsed into the nested
 * Response, whose three lists all reuse the Trades type.
 */
package net.alsalor.tuyensinh.model.model_api.school_detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolDetailResponse {
    @SerializedName("response")
    private Response schoolDetailResponse;

    public Response getSchoolDetailResponse() {
        return schoolDetailResponse;
    }

    public void setSchoolDetailResponse(Response schoolDetailResponse) {
        this.schoolDetailResponse = schoolDetailResponse;
    }

    /**
     * Response is a non-static inner class, so Java code that builds one needs an outer instance,
     * as in outer.new Response(); each list is null when its key is missing.
     */
    public class Response {
        /**
         * The keys differ from the field names: benchmarking fills listPointRef, tile fills
         * listRatio and chitieu fills listTargets.
         */
        @SerializedName("benchmarking")
        private List<Trades> listPointRef;
        @SerializedName("tile")
        private List<Trades> listRatio;
        @SerializedName("chitieu")
        private List<Trades> listTargets;

        public List<Trades> getListPointRef() {
            return listPointRef;
        }

        public void setListPointRef(List<Trades> listPointRef) {
            this.listPointRef = listPointRef;
        }

        public List<Trades> getListRatio() {
            return listRatio;
        }

        public void setListRatio(List<Trades> listRatio) {
            this.listRatio = listRatio;
        }

        public List<Trades> getListTargets() {
            return listTargets;
        }

        public void setListTargets(List<Trades> listTargets) {
            this.listTargets = listTargets;
        }
    }
}
