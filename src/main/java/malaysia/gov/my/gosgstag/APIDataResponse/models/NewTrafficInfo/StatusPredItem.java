package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Traffic state of one time slot. color is the raw lowercase colour name ("green", "yellow",
 * "red", "black") and stays null when the key is absent.
 */
public class StatusPredItem {

    public StatusPredItem() {
    }

    @SerializedName("color")
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
