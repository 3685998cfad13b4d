/*
 * Holds four counts, failed, pending, success and total, that Gson fills from same-named JSON
 * keys; each is a String, so callers must parse it before arithmetic.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

public class Dash {
    @SerializedName("failed")
    private String failed;
    @SerializedName("pending")
    private String pending;
    @SerializedName("success")
    private String success;
    /**
     * A key absent from the JSON leaves its field null, and the getter then returns null.
     */
    @SerializedName("total")
    private String total;

    public String getFailed() {
        return failed;
    }

    public String getPending() {
        return pending;
    }

    public String getSuccess() {
        return success;
    }

    public String getTotal() {
        return total;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
