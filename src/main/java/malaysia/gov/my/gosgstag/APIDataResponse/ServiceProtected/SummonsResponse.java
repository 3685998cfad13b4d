/*
 * Maps a reply carrying a SummonResource under summonResource, together with status code, status
 * description and type strings; Gson fills each private field from the key named in its
 * annotation.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM.SummonResource;

public class SummonsResponse {

    /**
     * Kept as a String, not a number, so compare it as text.
     */
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * Null when summonResource is absent, so look at statusCode or statusDesc before reaching into
     * it.
     */
    @SerializedName("summonResource")
    private SummonResource summonResource;

    @SerializedName("type")
    private String type;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public SummonResource getSummonResource() {
        return summonResource;
    }

    public String getType() {
        return type;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSummonResource(SummonResource summonResource) {
        this.summonResource = summonResource;
    }

    public void setType(String type) {
        this.type = type;
    }
}
