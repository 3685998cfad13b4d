/*
 * Gson binding for a disability registration record keyed by an identity-card number. It holds the
 * registration number, type and status as text plus a boolean flag, and the accessors only store
 * and return these values.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile;

import com.google.gson.annotations.SerializedName;

public class OkuResource {

    @SerializedName("icNumber")
    private String icNumber;

    @SerializedName("okuRegistrationNumber")
    private String okuRegistrationNumber;

    @SerializedName("okuType")
    private String okuType;

    /**
     * The JSON key is isOku, while the accessors are isOku() and setOku(boolean). A missing key
     * reads as false.
     */
    @SerializedName("isOku")
    private boolean isOku;

    /**
     * Held as free text, so any status string the JSON carries is kept as is; it is separate from
     * the isOku flag and not derived from it.
     */
    @SerializedName("okuStatus")
    private String okuStatus;

    public String getIcNumber() {
        return icNumber;
    }

    public String getOkuRegistrationNumber() {
        return okuRegistrationNumber;
    }

    public String getOkuStatus() {
        return okuStatus;
    }

    public String getOkuType() {
        return okuType;
    }

    public boolean isOku() {
        return isOku;
    }

    public void setIcNumber(String icNumber) {
        this.icNumber = icNumber;
    }

    public void setOku(boolean oku) {
        isOku = oku;
    }

    public void setOkuRegistrationNumber(String okuRegistrationNumber) {
        this.okuRegistrationNumber = okuRegistrationNumber;
    }

    public void setOkuStatus(String okuStatus) {
        this.okuStatus = okuStatus;
    }

    public void setOkuType(String okuType) {
        this.okuType = okuType;
    }
}
