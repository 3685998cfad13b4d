/*
 * Describes one stored user image as Gson reads it: id, name, title, file extension, dimension,
 * and a size value with a separate size unit. Every field is a String, including size and
 * dimension, so callers must parse them before any calculation.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

public class UserImage {
    @SerializedName("userImageTitle")
    private String userImageTitle;
    /**
     * Size text without its unit; the unit lives in userImageSizeUnit, so both are needed to read
     * it, and the value is null if the key is missing.
     */
    @SerializedName("userImageSize")
    private String userImageSize;
    @SerializedName("userImageName")
    private String userImageName;
    @SerializedName("userImageFileExtension")
    private String userImageFileExtension;
    /**
     * Dimension is one opaque string; this class does not split it into parts.
     */
    @SerializedName("userImageDimension")
    private String userImageDimension;
    @SerializedName("userImageId")
    private String userImageId;
    @SerializedName("userImageSizeUnit")
    private String userImageSizeUnit;

    public String getUserImageDimension() {
        return userImageDimension;
    }

    public String getUserImageFileExtension() {
        return userImageFileExtension;
    }

    public String getUserImageId() {
        return userImageId;
    }

    public String getUserImageName() {
        return userImageName;
    }

    public String getUserImageSize() {
        return userImageSize;
    }

    public String getUserImageSizeUnit() {
        return userImageSizeUnit;
    }

    public String getUserImageTitle() {
        return userImageTitle;
    }

    public void setUserImageDimension(String userImageDimension) {
        this.userImageDimension = userImageDimension;
    }

    public void setUserImageFileExtension(String userImageFileExtension) {
        this.userImageFileExtension = userImageFileExtension;
    }

    public void setUserImageId(String userImageId) {
        this.userImageId = userImageId;
    }

    public void setUserImageName(String userImageName) {
        this.userImageName = userImageName;
    }

    public void setUserImageSize(String userImageSize) {
        this.userImageSize = userImageSize;
    }

    public void setUserImageSizeUnit(String userImageSizeUnit) {
        this.userImageSizeUnit = userImageSizeUnit;
    }

    /**
     * Setters only assign, so nothing keeps size and unit consistent when only one of them is
     * changed.
     */
    public void setUserImageTitle(String userImageTitle) {
        this.userImageTitle = userImageTitle;
    }
}
