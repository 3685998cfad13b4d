package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user's own country (nationality). It is null when the "country" key is missing.
 */
public class Country {
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("countryName")
    private String countryName;

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

}
