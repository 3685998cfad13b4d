/*
 * Describes one footer link that Gson parses: its code, name, description, icon, URL, an enabled
 * flag and a sort position, each read from the JSON key in its annotation. Getters and setters
 * pass references straight through and supply no default for a missing key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class FooterItem {
    /**
     * This is a boxed Boolean, so it is null rather than false when the key is absent, and
     * unboxing it in a boolean condition would then throw NullPointerException.
     */
    @SerializedName("enabled") private Boolean enabled;
    @SerializedName("footerContentCode") private String footerContentCode;
    @SerializedName("footerContentDescription") private String footerContentDescription;
    @SerializedName("footerContentIcon") private String footerContentIcon;
    /**
     * The id is also a String, so equality checks on it compare text, and "07" differs from "7".
     */
    @SerializedName("footerContentId") private String footerContentId;
    @SerializedName("footerContentName") private String footerContentName;
    /**
     * The sort position is text, so comparing two values directly orders them by character: "10"
     * sorts before "9" unless both are parsed as numbers first.
     */
    @SerializedName("footerContentSortingOrder") private String footerContentSortingOrder;
    @SerializedName("footerContentUrl") private String footerContentUrl;

    public Boolean getEnabled() {
        return enabled;
    }

    public String getFooterContentCode() {
        return footerContentCode;
    }

    public String getFooterContentDescription() {
        return footerContentDescription;
    }

    public String getFooterContentIcon() {
        return footerContentIcon;
    }

    public String getFooterContentId() {
        return footerContentId;
    }

    public String getFooterContentName() {
        return footerContentName;
    }

    public String getFooterContentSortingOrder() {
        return footerContentSortingOrder;
    }

    public String getFooterContentUrl() {
        return footerContentUrl;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setFooterContentCode(String footerContentCode) {
        this.footerContentCode = footerContentCode;
    }

    public void setFooterContentDescription(String footerContentDescription) {
        this.footerContentDescription = footerContentDescription;
    }

    public void setFooterContentIcon(String footerContentIcon) {
        this.footerContentIcon = footerContentIcon;
    }

    public void setFooterContentId(String footerContentId) {
        this.footerContentId = footerContentId;
    }

    public void setFooterContentName(String footerContentName) {
        this.footerContentName = footerContentName;
    }

    public void setFooterContentSortingOrder(String footerContentSortingOrder) {
        this.footerContentSortingOrder = footerContentSortingOrder;
    }

    public void setFooterContentUrl(String footerContentUrl) {
        this.footerContentUrl = footerContentUrl;
    }
}
