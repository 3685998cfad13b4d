/*
 * Holds one postcode entry as Gson maps it from JSON: the postcode text, its id and a nested city
 * object that in turn carries state and country. Fields are stored and returned unchanged, and
 * absent keys stay null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs;

import com.google.gson.annotations.SerializedName;

public class AddressPostcode {
    @SerializedName("city")
    private AddressCity city;
    @SerializedName("postCode")
    private String postCode;
    @SerializedName("postcodeId")
    private String postcodeId;

    public AddressCity getCity() {
        return city;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostcodeId() {
        return postcodeId;
    }

    public void setCity(AddressCity city) {
        this.city = city;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setPostcodeId(String postcodeId) {
        this.postcodeId = postcodeId;
    }

}
