/*
 * Gson binding for a health update: a blood-type id, height, weight and a BMI value. Every field
 * is a String, so the numbers are sent as JSON strings, for example "height": "170", not 170.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health;

import com.google.gson.annotations.SerializedName;

public class HealthUpdatePayload {
    @SerializedName("bloodTypeId")
    private String bloodTypeId;

    @SerializedName("height")
    private String height;

    @SerializedName("weight")
    private String weight;

    /**
     * Nothing in this class works out the BMI from height and weight; the caller sets bmiValue
     * separately, and it is sent exactly as given.
     */
    @SerializedName("bmiValue")
    private String bmiValue;

    public String getBloodTypeId() {
        return bloodTypeId;
    }

    public String getBmiValue() {
        return bmiValue;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public void setBloodTypeId(String bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public void setBmiValue(String bmiValue) {
        this.bmiValue = bmiValue;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
