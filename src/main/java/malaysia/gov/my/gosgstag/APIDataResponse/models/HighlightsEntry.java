/*
 * Holds one highlights item that Gson parses, with its code, id, text, URL, description and title.
 * The description and title getters never return null, and the title getter also shortens long
 * titles for display.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class HighlightsEntry {
    @SerializedName("contentCode") private String contentCode;
    @SerializedName("contentDescription") private String contentDescription;
    @SerializedName("contentId") private String contentId;
    @SerializedName("contentText") private String contentText;
    @SerializedName("contentTitle") private String contentTitle;
    @SerializedName("contentUrl") private String contentUrl;

    public String getContentCode() {
        return contentCode;
    }

    public String getContentDescription() {
        // A null description becomes the empty string, and any other value passes through
        // unchanged.
        return contentDescription != null ? contentDescription : "";
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentText() {
        return contentText;
    }

    // Shortens the title to at most 60 or 30 characters, ending it with "..." when cut
    public String getContentTitle(boolean isFullTitle) {
        // Example: a 45-character title with isFullTitle false gives a length of 30, and since 45
        // exceeds 30 the first 29 characters are kept and "..." is added, for 32 characters in
        // all. A title of exactly 30 characters is returned whole, and a null title gives the
        // empty string.
        final int length = isFullTitle ? 60 : 30;
        return contentTitle != null ? contentTitle.length() <= length ? contentTitle : contentTitle.substring(0, length-1) + "..." : "";
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
