/*
 * Carries the ReportDetails from a reply under the key reportDetails, with status code, status
 * description and type strings, each filled by Gson from the key in its annotation and exposed
 * through getters and setters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.ReportDetails;

public class PoliceReportResponse {

    /**
     * Null whenever reportDetails is absent, for example when the reply carries only a status code
     * and description.
     */
    @SerializedName("reportDetails")
    private ReportDetails reportDetails;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ReportDetails getReportDetails() {
        return reportDetails;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public void setReportDetails(ReportDetails reportDetails) {
        this.reportDetails = reportDetails;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
