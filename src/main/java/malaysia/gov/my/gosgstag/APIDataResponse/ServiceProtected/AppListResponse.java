package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt.AppListItem;

/**
 * Gson body for one page of the user's applications under key "list", with the paging fields.
 * The numbers are primitives, so an absent key reads as 0.
 */
public class AppListResponse {

    @SerializedName("list")
    private ArrayList<AppListItem> list;

    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("totalElements")
    private int totalElements;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("type")
    private String type;

    public ArrayList<AppListItem> getList() {
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<AppListItem> list) {
        this.list = list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setType(String type) {
        this.type = type;
    }
}
