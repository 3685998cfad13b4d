/*
 * Gson binding for one blood-type entry, an id paired with its bloodType label. The id is text, so
 * it is passed through as given; the id field of HealthUpdatePayload, bloodTypeId, is also text.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health;

import com.google.gson.annotations.SerializedName;

public class BloodTypeItem {

    @SerializedName("id")
    private String id;

    @SerializedName("bloodType")
    private String bloodType;

    public String getBloodType() {
        return bloodType;
    }

    public String getId() {
        return id;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setId(String id) {
        this.id = id;
    }
}
