/*
 * Holds one user type entry of a list response: Gson fills userType, userTypeCode and userTypeId
 * from the matching JSON keys. The getters and setters only read and write those fields, and any
 * key the JSON lacks stays null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels;

import com.google.gson.annotations.SerializedName;

public class UserTypeListItem
{
    @SerializedName("userType")
    private String userType;

    @SerializedName("userTypeCode")
    private String userTypeCode;

    @SerializedName("userTypeId")
    private String userTypeId;

    public String getUserType ()
{
    return userType;
}

    public String getUserTypeCode ()
{
    return userTypeCode;
}

    public String getUserTypeId ()
{
    return userTypeId;
}

    public void setUserType (String userType)
{
    this.userType = userType;
}

    public void setUserTypeCode (String userTypeCode)
{
    this.userTypeCode = userTypeCode;
}

    public void setUserTypeId (String userTypeId)
{
    this.userTypeId = userTypeId;
}
}
