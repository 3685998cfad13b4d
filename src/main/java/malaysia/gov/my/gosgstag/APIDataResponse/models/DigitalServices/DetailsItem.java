/*
 * One service detail entry mapped by Gson, holding flags, display text and two nested objects:
 * mediaFile is parsed as a ManualItem and appstoreUrl as an appstoreUrl, each from its own JSON
 * object. Accessors pass fields through untouched, so a nested object is null when its key is
 * missing and each flag defaults to false.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

public class DetailsItem {
    @SerializedName("code")
    private String code;

    @SerializedName("common")
    private boolean common;

    /**
     * A long, so ids above the int range are held without overflow; a missing key leaves 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("citizen")
    private boolean citizen;

    /**
     * The key "isInternalLink" maps here; the getter keeps the prefix as isInternalLink while the
     * setter drops it as setInternalLink.
     */
    @SerializedName("isInternalLink")
    private boolean isInternalLink;

    @SerializedName("nonCitizen")
    private boolean nonCitizen;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("form")
    private boolean form;

    /**
     * Expects a JSON object with "mediaFile" and "mediaId" keys, as ManualItem declares; a plain
     * string under this key does not fit that type, and Gson fails the whole parse with a syntax
     * exception.
     */
    @SerializedName("mediaFile")
    private ManualItem mediaFile;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("url")
    private String url;

    @SerializedName("mobilePersistentId")
    private String mobilePersistentId;

    /**
     * The type and the field share the name appstoreUrl, and Java tells them apart by position: in
     * a declaration it is the class, and in an expression it is this field. The nested JSON object
     * holds the "Android" and "iOS" strings.
     */
    @SerializedName("appstoreUrl")
    private appstoreUrl appstoreUrl;

    public String getCode() {
        return code;
    }

    public boolean isCommon() {
        return common;
    }

    public long getId() {
        return id;
    }

    public boolean isCitizen() {
        return citizen;
    }

    public boolean isInternalLink() {
        return isInternalLink;
    }

    public boolean isNonCitizen() {
        return nonCitizen;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isForm() {
        return form;
    }

    public ManualItem getMediaFile() {
        return mediaFile;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getMobilePersistentId() {
        return mobilePersistentId;
    }

    public appstoreUrl getAppstoreUrl() {
        return appstoreUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCitizen(boolean citizen) {
        this.citizen = citizen;
    }

    public void setInternalLink(boolean internalLink) {
        isInternalLink = internalLink;
    }

    public void setNonCitizen(boolean nonCitizen) {
        this.nonCitizen = nonCitizen;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setForm(boolean form) {
        this.form = form;
    }

    public void setMediaFile(ManualItem mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMobilePersistentId(String mobilePersistentId) {
        this.mobilePersistentId = mobilePersistentId;
    }

    public void setAppstoreUrl(appstoreUrl appstoreUrl) {
        this.appstoreUrl = appstoreUrl;
    }
}
