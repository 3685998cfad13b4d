/*
 * Describes a user type from JSON through Gson: a text name, an id, an integer code and an active
 * flag, each under its same-named key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

public class UserType {
    @SerializedName("userType")
    private String userType;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("userTypeActiveFlag")
    private boolean userTypeActiveFlag;
    /**
     * An int, so an absent key yields 0 rather than null, and a caller cannot tell a missing code
     * from a real zero.
     */
    @SerializedName("userTypeCode")
    private int userTypeCode;
    @SerializedName("userTypeId")
    private String userTypeId;

    public String getUserType() {
        return userType;
    }

    public int getUserTypeCode() {
        return userTypeCode;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public boolean isUserTypeActiveFlag() {
        return userTypeActiveFlag;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTypeActiveFlag(boolean userTypeActiveFlag) {
        this.userTypeActiveFlag = userTypeActiveFlag;
    }

    public void setUserTypeCode(int userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }
}
