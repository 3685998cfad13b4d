/*
 * Holds one page of a paged gallery album reply as decoded by Gson: status code and type, four
 * paging values and the page's "list" of GalleryAlbumListItem entries. The paging values are typed
 * as String, so callers doing page arithmetic must parse them first.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryAlbumListItem;

public class GalleryAlbumResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Gson's string reading accepts a JSON number here too, turning 5 into "5"; Integer.parseInt
     * then gives back 5, but a missing key leaves null and parsing that throws
     * NumberFormatException.
     */
    @SerializedName("totalPages")
    private String totalPages;

    @SerializedName("pageSize")
    private String pageSize;

    @SerializedName("pageNumber")
    private String pageNumber;

    @SerializedName("totalElements")
    private String totalElements;

    /**
     * The element type GalleryAlbumListItem tells Gson how to build each entry.
     */
    @SerializedName("list")
    private ArrayList<GalleryAlbumListItem> list;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public ArrayList<GalleryAlbumListItem> getList() {
        return list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotalElements(String totalElements) {
        this.totalElements = totalElements;
    }

    public void setList(ArrayList<GalleryAlbumListItem> list) {
        this.list = list;
    }
}
