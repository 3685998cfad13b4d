/*
 * Holds one state entry as Gson maps it from JSON: its id, its name and a nested country object,
 * the top of the city-to-state chain. Accessors pass values through unchanged, with null for any
 * absent key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs;

import com.google.gson.annotations.SerializedName;

public class AddressState {
    @SerializedName("country")
    private AddressCountry country;
    @SerializedName("stateId")
    private String stateId;
    @SerializedName("stateName")
    private String stateName;

    public AddressCountry getCountry() {
        return country;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCountry(AddressCountry country) {
        this.country = country;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

}
