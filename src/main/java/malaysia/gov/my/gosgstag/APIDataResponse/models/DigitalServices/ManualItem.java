/*
 * A media reference read by Gson from an object with "mediaFile" and "mediaId" keys, the shape
 * DetailsItem expects under its own mediaFile key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

public class ManualItem {

    @SerializedName("mediaFile")
    private String mediaFile;

    /**
     * A long; a missing key leaves 0.
     */
    @SerializedName("mediaId")
    private long mediaId;

    public String getMediaFile() {
        return mediaFile;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }
}
