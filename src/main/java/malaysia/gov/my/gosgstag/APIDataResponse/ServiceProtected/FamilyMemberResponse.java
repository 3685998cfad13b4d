package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;

/**
 * Gson body for one page of family members. The paging fields are primitives, so an absent key
 * reads as 0, and the list is null when its key is absent.
 */
public class FamilyMemberResponse {

    @SerializedName("list")
    private ArrayList<FamilyMemberItem> list;

    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("totalElements")
    private int totalElements;

    @SerializedName("totalPages")
    private int totalPages;

    public ArrayList<FamilyMemberItem> getList() {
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

    public void setList(ArrayList<FamilyMemberItem> list) {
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
}
