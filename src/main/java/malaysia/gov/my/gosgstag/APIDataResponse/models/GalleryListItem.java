/*
 * Describes one gallery entry that Gson parses, with agency links, a cover file, dates, a file
 * count and text fields read from the annotated keys. Three getters replace missing values with
 * defaults, so display code can read the agency name, description and title without null checks.
 * Every other getter may return null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class GalleryListItem {
    @SerializedName("agencyAudioUrl") private String agencyAudioUrl;
    @SerializedName("agencyName") private String agencyName;
    @SerializedName("agencyPhotoUrl") private String agencyPhotoUrl;
    @SerializedName("agencyVideoUrl") private String agencyVideoUrl;
    @SerializedName("code") private String code;
    @SerializedName("coverFile") private String coverFile;
    @SerializedName("description") private String description;
    /**
     * Both dates stay as the raw JSON strings, with no parsing or format check here, so any
     * comparison of them works on text.
     */
    @SerializedName("endDate") private String endDate;
    /**
     * The file count is a String, so arithmetic on it needs parsing first, and a missing key gives
     * null rather than 0.
     */
    @SerializedName("fileCount") private String fileCount;
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("startDate") private String startDate;
    @SerializedName("title") private String title;

    public String getAgencyAudioUrl() {
        return agencyAudioUrl;
    }

    public String getAgencyName() {
        // Falls back to the literal "N/A" when the name is null, while an empty string from the
        // JSON is returned as it is.
        return agencyName != null ? agencyName : "N/A";
    }

    public String getAgencyPhotoUrl() {
        return agencyPhotoUrl;
    }

    public String getAgencyVideoUrl() {
        return agencyVideoUrl;
    }

    public String getCode() {
        return code;
    }

    public String getCoverFile() {
        return coverFile;
    }

    public String getDescription() {
        // A null description becomes the empty string, so callers can call length or isEmpty on
        // the result without a null check.
        return description != null ? description : "";
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFileCount() {
        return fileCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        // Follows the same null-to-empty rule as the description.
        return title != null ? title : "";
    }

    public void setAgencyAudioUrl(String agencyAudioUrl) {
        this.agencyAudioUrl = agencyAudioUrl;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgencyPhotoUrl(String agencyPhotoUrl) {
        this.agencyPhotoUrl = agencyPhotoUrl;
    }

    public void setAgencyVideoUrl(String agencyVideoUrl) {
        this.agencyVideoUrl = agencyVideoUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
