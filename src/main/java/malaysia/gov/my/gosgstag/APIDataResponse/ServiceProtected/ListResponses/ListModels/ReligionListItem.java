/*
 * Holds one religion entry of a list response: Gson writes each private field from the JSON key
 * named in its @SerializedName. Each getter returns its field as is, with no default, so a missing
 * key reads back as null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels;

import com.google.gson.annotations.SerializedName;

// Handles Religion API Code and Description
public class ReligionListItem
{
    @SerializedName("religion")
    private String religion;

    @SerializedName("religionCode")
    private String religionCode;

    @SerializedName("religionId")
    private String religionId;

    /**
     * religionUniqueCode is read from its own key and is never derived from religionCode or
     * religionId.
     */
    @SerializedName("religionUniqueCode")
    private String religionUniqueCode;

    // Getters and Setters for each field

    public String getReligion ()
{
    return religion;
}

    public String getReligionCode ()
{
    return religionCode;
}

    public String getReligionId ()
{
    return religionId;
}

    public String getReligionUniqueCode ()
{
    return religionUniqueCode;
}

    public void setReligion (String religion)
{
    this.religion = religion;
}

    public void setReligionCode (String religionCode)
{
    this.religionCode = religionCode;
}

    public void setReligionId (String religionId)
{
    this.religionId = religionId;
}

    public void setReligionUniqueCode (String religionUniqueCode)
{
    this.religionUniqueCode = religionUniqueCode;
}
}
