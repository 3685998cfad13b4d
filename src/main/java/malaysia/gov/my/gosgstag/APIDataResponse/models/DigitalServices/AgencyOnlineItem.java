/*
 * Holds one agency application entry as Gson reads it from JSON, each annotated field bound to the
 * JSON key named in its @SerializedName. Getters and setters only read and write the fields and
 * never check or convert a value, so a key absent from the JSON leaves a String field null and a
 * boolean field false.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

public class AgencyOnlineItem {

    /**
     * Primitive boolean, so a missing or JSON-null "enabled" key leaves false, and isEnabled
     * cannot report an unknown state.
     */
    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("agencyApplicationCode")
    private String agencyApplicationCode;

    @SerializedName("agencyApplicationDescription")
    private String agencyApplicationDescription;

    @SerializedName("agencyApplicationId")
    private String agencyApplicationId;

    @SerializedName("agencyApplicationName")
    private String agencyApplicationName;

    @SerializedName("agencyApplicationUrl")
    private String agencyApplicationUrl;

    /**
     * Filled from the key "isDocument"; the getter keeps the prefix as isDocument while the setter
     * drops it as setDocument, so both must change together if the field is renamed.
     */
    @SerializedName("isDocument")
    private boolean isDocument;

    @SerializedName("keyword")
    private String keyword;

    private int number;

    public String getAgencyApplicationCode() {
        return agencyApplicationCode;
    }

    public String getAgencyApplicationDescription() {
        return agencyApplicationDescription;
    }

    public String getAgencyApplicationId() {
        return agencyApplicationId;
    }

    public String getAgencyApplicationName() {
        return agencyApplicationName;
    }

    public String getAgencyApplicationUrl() {
        return agencyApplicationUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getNumber() {
        return number;
    }

    public boolean isDocument() {
        return isDocument;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAgencyApplicationCode(String agencyApplicationCode) {
        this.agencyApplicationCode = agencyApplicationCode;
    }

    public void setAgencyApplicationDescription(String agencyApplicationDescription) {
        this.agencyApplicationDescription = agencyApplicationDescription;
    }

    public void setAgencyApplicationId(String agencyApplicationId) {
        this.agencyApplicationId = agencyApplicationId;
    }

    public void setAgencyApplicationName(String agencyApplicationName) {
        this.agencyApplicationName = agencyApplicationName;
    }

    public void setAgencyApplicationUrl(String agencyApplicationUrl) {
        this.agencyApplicationUrl = agencyApplicationUrl;
    }

    public void setDocument(boolean document) {
        isDocument = document;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
