/*
 * Holds one gender entry of a list response: Gson fills the three private fields straight from the
 * JSON keys named in each @SerializedName. The getters hand the stored strings back unchanged, so
 * a key that is absent from the JSON reads back as null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels;

import com.google.gson.annotations.SerializedName;

// Handles Gender API Code and Description
public class GenderListItem
{
    @SerializedName("gender")
    private String gender;

    @SerializedName("genderCode")
    private String genderCode;

    @SerializedName("genderId")
    private String genderId;

    // Getters and Setters for each field

    public String getGender ()
{
    return gender;
}

    public String getGenderCode ()
{
    return genderCode;
}

    public String getGenderId ()
{
    return genderId;
}

    public void setGender (String gender)
{
    this.gender = gender;
}

    public void setGenderCode (String genderCode)
{
    this.genderCode = genderCode;
}

    public void setGenderId (String genderId)
{
    this.genderId = genderId;
}
}
