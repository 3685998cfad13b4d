/*
 * Gson model of one postcode entry: the postcode text and its id, both kept as Strings and each
 * left null when its key is absent.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels;

import com.google.gson.annotations.SerializedName;

// Handles Postcode API value and id
public class PostcodeListItem
{
    @SerializedName("postCode")
    private String postCode;

    @SerializedName("postcodeId")
    private String postcodeId;

    public String getPostCode ()
{
    return postCode;
}

    public String getPostcodeId ()
{
    return postcodeId;
}
}
