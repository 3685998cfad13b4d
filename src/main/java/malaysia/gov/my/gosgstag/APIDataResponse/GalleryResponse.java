/*
 * Decodes one page of a gallery reply with Gson: status code, type, four paging values kept as
 * strings, the item "list" of GalleryListItem and a separate "leftMenu" array of
 * GalleryLeftMenuItem. The two lists are filled independently from their own JSON keys, so either
 * can be null while the other holds data.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryLeftMenuItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.GalleryListItem;

public class GalleryResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Stored as text; a JSON number such as 4 arrives as "4", so a caller computing pages parses
     * it first and must handle null when the key is absent.
     */
    @SerializedName("totalPages")
    private String totalPages;

    @SerializedName("pageSize")
    private String pageSize;

    @SerializedName("pageNumber")
    private String pageNumber;

    @SerializedName("totalElements")
    private String totalElements;

    @SerializedName("list")
    private ArrayList<GalleryListItem> list;

    /**
     * Its own JSON array, separate from "list", decoded element by element into
     * GalleryLeftMenuItem.
     */
    @SerializedName("leftMenu")
    private ArrayList<GalleryLeftMenuItem> leftMenu;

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

    public ArrayList<GalleryListItem> getList() {
        return list;
    }

    public ArrayList<GalleryLeftMenuItem> getLeftMenu() {
        return leftMenu;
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

    public void setList(ArrayList<GalleryListItem> list) {
        this.list = list;
    }

    public void setLeftMenu(ArrayList<GalleryLeftMenuItem> leftMenu) {
        this.leftMenu = leftMenu;
    }
}
