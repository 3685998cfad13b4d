/*
 * Holds one application belonging to an agency as Gson maps it from JSON: its code, id, name, link
 * and two flags. Values pass through getters and setters unchanged, with no checks.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class AgencyAppItem {
    @SerializedName("agencyApplicationCode")
    private String agencyApplicationCode;
    @SerializedName("agencyApplicationId")
    private String agencyApplicationId;
    @SerializedName("agencyApplicationName")
    private String agencyApplicationName;
    @SerializedName("agencyApplicationUrl")
    private String agencyApplicationUrl;
    /**
     * Both flags are primitives, so a key missing from the JSON leaves them false.
     */
    @SerializedName("enabled")
    private boolean enabled;
    /**
     * The JSON key isDocument fills this field. Its accessors are named isDocument and
     * setDocument, so the setter drops the is prefix while writing the same field.
     */
    @SerializedName("isDocument")
    private boolean isDocument;

    public String getAgencyApplicationCode() {
        return agencyApplicationCode;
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

    /**
     * Returns the flag filled from the isDocument key, false when that key was absent.
     */
    public boolean isDocument() {
        return isDocument;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAgencyApplicationCode(String agencyApplicationCode) {
        this.agencyApplicationCode = agencyApplicationCode;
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
}
