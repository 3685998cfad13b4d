/*
 * Holds one hot topic from a response that Gson parses, with its title, total and tracking URL,
 * plus a desc value filled in through its setter.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class HotTopicsEntry {
    //not part of response
    private String desc;

    @SerializedName("total") private String total;
    @SerializedName("contentTitle") private String contentTitle;
    @SerializedName("trackModuleUrl") private String trackModuleUrl;

    // Shortens the title to at most 60 or 30 characters, ending it with "..." when cut
    public String getContentTitle(boolean isFullTitle) {
        final int length = isFullTitle ? 60 : 30;
        // Cuts titles the same way as the highlights entry: with isFullTitle true, a 75-character
        // title keeps its first 59 characters plus "...", and a null title gives the empty string.
        return contentTitle != null ? contentTitle.length() <= length ? contentTitle : contentTitle.substring(0, length-1) + "..." : "";
    }

    public String getDesc() {
        // Returns the empty string until setDesc stores a non-null value.
        return desc != null ? desc : "";
    }

    public String getTotal() {
        return total;
    }

    public String getTrackModuleUrl() {
        return trackModuleUrl;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrackModuleUrl(String trackModuleUrl) {
        this.trackModuleUrl = trackModuleUrl;
    }
}
