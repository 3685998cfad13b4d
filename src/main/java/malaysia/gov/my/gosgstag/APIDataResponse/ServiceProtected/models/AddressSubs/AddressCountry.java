package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs;

import com.google.gson.annotations.SerializedName;

/**
 * A country of an address, also the entry of the country list. The dial code is kept without the
 * leading '+'.
 */
public class AddressCountry {
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryDialCode")
    private String countryDialCode;
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("countryName")
    private String countryName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryDialCode() {
        return countryDialCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

}
