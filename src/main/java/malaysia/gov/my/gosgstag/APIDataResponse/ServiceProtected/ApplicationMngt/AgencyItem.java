/*
 * Carries one agency entry decoded from JSON by Gson, whose @SerializedName keys match the field
 * names; it holds three strings with plain getters and setters and no checks.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt;

import com.google.gson.annotations.SerializedName;

public class AgencyItem {

    /**
     * Any key missing from the JSON leaves its field null, and the getters pass that null through.
     */
    @SerializedName("agencyCode")
    private String agencyCode;
    @SerializedName("agencyId")
    private String agencyId;
    @SerializedName("agencyName")
    private String agencyName;


    public String getAgencyCode() {
        return agencyCode;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }
}
