package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson body for one page of a list under key "list", with the paging fields. The numbers are
 * primitives, so an absent key reads as 0, and the list is null when its key is absent. Each
 * subclass names the item type, which Gson resolves for the list.
 */
public class PagedListResponse<T> {

    @SerializedName("list")
    private ArrayList<T> list;

    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("totalElements")
    private int totalElements;

    @SerializedName("totalPages")
    private int totalPages;

    public ArrayList<T> getList() {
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
}
