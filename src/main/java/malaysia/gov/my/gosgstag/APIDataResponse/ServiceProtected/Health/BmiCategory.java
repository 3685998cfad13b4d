/*
 * Gson binding for one BMI category: a name, a code, and the bounds bmiStart and bmiEnd of its BMI
 * range. The class does no matching of a value against the range; it only stores what the JSON
 * gives.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health;

import com.google.gson.annotations.SerializedName;

public class BmiCategory {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Both bounds are doubles, so a missing bmiStart or bmiEnd key reads as 0.0 rather than null.
     */
    @SerializedName("bmiStart")
    private double bmiStart;

    @SerializedName("bmiEnd")
    private double bmiEnd;

    /**
     * An int, unlike the text id, so a missing bmiCode key reads as 0.
     */
    @SerializedName("bmiCode")
    private int bmiCode;

    public int getBmiCode() {
        return bmiCode;
    }

    public double getBmiEnd() {
        return bmiEnd;
    }

    public double getBmiStart() {
        return bmiStart;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBmiCode(int bmiCode) {
        this.bmiCode = bmiCode;
    }

    public void setBmiEnd(double bmiEnd) {
        this.bmiEnd = bmiEnd;
    }

    public void setBmiStart(double bmiStart) {
        this.bmiStart = bmiStart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
