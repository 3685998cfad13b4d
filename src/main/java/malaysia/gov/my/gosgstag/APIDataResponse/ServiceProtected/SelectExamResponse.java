/*
 * Decodes a reply made of two boolean flags, akg_flag and relationshipStatus, plus status code,
 * status description and type strings.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

public class SelectExamResponse {

    /**
     * A primitive boolean, so a missing or null akg_flag key leaves it false rather than null;
     * callers cannot tell an absent flag from false.
     */
    @SerializedName("akg_flag")
    private boolean akg_flag;

    @SerializedName("relationshipStatus")
    private boolean relationshipStatus;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }


    public String getType() {
        return type;
    }

    /**
     * Getter name keeps the underscore of the field, following the is-prefix used for boolean
     * accessors.
     */
    public boolean isAkg_flag(){
        return akg_flag;
    }

    public boolean isRelationshipStatus() {
        return relationshipStatus;
    }

    public void setAkg_flag(boolean akg_flag) {
        this.akg_flag = akg_flag;
    }

    public void setRelationshipStatus(boolean relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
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
