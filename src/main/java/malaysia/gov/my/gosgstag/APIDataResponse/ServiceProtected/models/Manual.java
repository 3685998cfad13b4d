/*
 * Carries one media entry read by Gson: a file reference, its id and an enabled flag, each bound
 * to the same-named JSON key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

public class Manual {
    @SerializedName("mediaFile")
    private String mediaFile;
    @SerializedName("mediaId")
    private String mediaId;
    /**
     * An absent key leaves this false, since Gson keeps a primitive's Java default.
     */
    @SerializedName("enabled")
    private boolean enabled;
    public String getMediaFile() {
        return mediaFile;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
