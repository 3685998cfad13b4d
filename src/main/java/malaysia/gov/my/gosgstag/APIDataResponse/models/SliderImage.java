/*
 * Media metadata for a slider picture, read by Gson from the object under SliderEntry's
 * "sliderImage" key. Every field is a String, including the ids, so they compare as text, and a
 * missing key leaves null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class SliderImage {

    @SerializedName("mediaTypeId")
    private String mediaTypeId;

    @SerializedName("mediaFile")
    private String mediaFile;

    /**
     * Unlike ManualItem's mediaId, which is a long, this id is kept as text, so values from the
     * two types are not directly comparable.
     */
    @SerializedName("mediaId")
    private String mediaId;

    @SerializedName("mediaTitle")
    private String mediaTitle;

    @SerializedName("rootCategoryId")
    private String rootCategoryId;

    public String getMediaTypeId() {
        return mediaTypeId;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setMediaTypeId(String mediaTypeId) {
        this.mediaTypeId = mediaTypeId;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }
}
