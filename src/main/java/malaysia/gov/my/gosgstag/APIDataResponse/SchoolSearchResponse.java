/*
 * Carries one page of a school search parsed from JSON by Gson: a list of SchoolItem entries plus
 * paging counts and a status string, read through the getters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.SchoolItem;

public class SchoolSearchResponse {
    @SerializedName("pageNumber")
    private int pageNumber;
    @SerializedName("totalPages")
    private int totalPages;
    @SerializedName("status")
    private String status;
    @SerializedName("totalElements")
    private int	totalElements;
    @SerializedName("list")
    private ArrayList<SchoolItem> list;

    public ArrayList<SchoolItem> getList() {
        // Null, not an empty list, when the JSON has no "list" key, so check before iterating.
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setList(ArrayList<SchoolItem> list) {
        this.list = list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
