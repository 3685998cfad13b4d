/*
 * Holds one ministry that Gson parses, with its code, id and name all kept as strings taken
 * straight from the annotated keys.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class Ministry {
    @SerializedName("ministryCode") private String ministryCode;
    /**
     * The id is text, so two ids match only when their characters match, and a missing key leaves
     * it null.
     */
    @SerializedName("ministryId") private String ministryId;
    @SerializedName("ministryName") private String ministryName;

    public String getMinistryCode() {
        return ministryCode;
    }

    public String getMinistryId() {
        return ministryId;
    }

    public String getMinistryName() {
        return ministryName;
    }

    public void setMinistryCode(String ministryCode) {
        this.ministryCode = ministryCode;
    }

    public void setMinistryId(String ministryId) {
        this.ministryId = ministryId;
    }

    public void setMinistryName(String ministryName) {
        this.ministryName = ministryName;
    }
}
