/*
 * Gson model wrapping a single status object of current and forecast readings, read and replaced
 * through its one getter and setter.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

public class DataPred {
    public DataPred() {
    }

    @SerializedName("status")
    private StatusPred status;

    public StatusPred getStatus() {
        return status;
    }

    public void setStatus(StatusPred status) {
        this.status = status;
    }
}
