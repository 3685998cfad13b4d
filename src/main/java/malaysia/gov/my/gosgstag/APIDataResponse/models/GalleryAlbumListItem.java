/*
 * Describes one media file inside a gallery album as Gson parses it: the gallery it belongs to,
 * its content and media type, the paths of the file, its original and its thumbnail, and a link
 * URL.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class GalleryAlbumListItem {
    @SerializedName("contentType") private String contentType;
    @SerializedName("galleryCode") private String galleryCode;
    @SerializedName("linkUrl") private String linkUrl;
    @SerializedName("mediaFile") private String mediaFile;
    /**
     * This is kept as a String even though it is named as an id, so code that branches on the
     * media type compares text, and a missing key leaves it null.
     */
    @SerializedName("mediaTypeId") private String mediaTypeId;
    @SerializedName("originalFile") private String originalFile;
    /**
     * The JSON key is "thumbNail" with a capital N, and a key spelled any other way would leave
     * this field null.
     */
    @SerializedName("thumbNail") private String thumbNail;

    public String getContentType() {
        return contentType;
    }

    public String getGalleryCode() {
        return galleryCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public String getMediaTypeId() {
        return mediaTypeId;
    }

    public String getOriginalFile() {
        return originalFile;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setGalleryCode(String galleryCode) {
        this.galleryCode = galleryCode;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMediaTypeId(String mediaTypeId) {
        this.mediaTypeId = mediaTypeId;
    }

    public void setOriginalFile(String originalFile) {
        this.originalFile = originalFile;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }
}
