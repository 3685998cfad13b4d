/*
 * One slider entry as Gson reads it, with text fields and a nested SliderImage parsed from the
 * "sliderImage" object. Accessors pass values through unchanged, so a missing key leaves its field
 * null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class SliderEntry {

    /**
     * Kept as a String even when the JSON sends a number, since Gson's string adapter accepts a
     * JSON number and stores its text.
     */
    @SerializedName("sliderId")
    private String sliderId;

    /**
     * A nested object that is null when the key is absent, so getSliderImage must be null-checked
     * before its getters are called.
     */
    @SerializedName("sliderImage")
    private SliderImage sliderImage;

    @SerializedName("sliderTitle")
    private String sliderTitle;

    @SerializedName("sliderDescription")
    private String sliderDescription;

    @SerializedName("sliderUrl")
    private String sliderUrl;

    @SerializedName("sliderCode")
    private String sliderCode;

    public String getSliderId() {
        return sliderId;
    }

    public SliderImage getSliderImage() {
        return sliderImage;
    }

    public String getSliderTitle() {
        return sliderTitle;
    }

    public String getSliderDescription() {
        return sliderDescription;
    }

    public String getSliderUrl() {
        return sliderUrl;
    }

    public String getSliderCode() {
        return sliderCode;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public void setSliderImage(SliderImage sliderImage) {
        this.sliderImage = sliderImage;
    }

    public void setSliderTitle(String sliderTitle) {
        this.sliderTitle = sliderTitle;
    }

    public void setSliderDescription(String sliderDescription) {
        this.sliderDescription = sliderDescription;
    }

    public void setSliderUrl(String sliderUrl) {
        this.sliderUrl = sliderUrl;
    }

    public void setSliderCode(String sliderCode) {
        this.sliderCode = sliderCode;
    }
}
