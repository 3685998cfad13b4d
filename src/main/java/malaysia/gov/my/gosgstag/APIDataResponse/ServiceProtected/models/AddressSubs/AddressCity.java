/*
 * Holds one city entry of an address as Gson maps it from JSON. Each field is filled from the key
 * named in its @SerializedName annotation. The nested state object carries the state and, through
 * it, the country, so one parse yields the whole city-state-country chain. Getters and setters
 * read and replace fields as stored, with no checks, so a key missing from the JSON reads back as
 * null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs;

import com.google.gson.annotations.SerializedName;

public class AddressCity {
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("cityUniqueCode")
    private String cityUniqueCode;
    @SerializedName("state")
    private AddressState state;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityUniqueCode() {
        return cityUniqueCode;
    }

    public AddressState getState() {
        return state;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityUniqueCode(String cityUniqueCode) {
        this.cityUniqueCode = cityUniqueCode;
    }

    public void setState(AddressState state) {
        this.state = state;
    }
}
