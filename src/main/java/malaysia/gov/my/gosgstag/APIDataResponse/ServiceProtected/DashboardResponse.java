/*
 * Decodes a reply whose dashboard key holds one Dash value, alongside status code and type
 * strings, into fields read and written through simple accessors.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.Dash;

public class DashboardResponse {

    /**
     * Null when the reply omits dashboard; nothing here checks statusCode before this is read.
     */
    @SerializedName("dashboard")
    private Dash dashboard;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;


    public Dash getDashboard() {
        return dashboard;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }


    public void setDashboard(Dash dashboard) {
        this.dashboard = dashboard;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
