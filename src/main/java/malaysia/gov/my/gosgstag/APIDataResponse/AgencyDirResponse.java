package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.AgencyDirItem;

/**
 * One page of the agency directory. Each "list" entry is a ministry with its agencies nested
 * inside it.
 */
public class AgencyDirResponse {

    /**
     * The paging values are Strings, so a JSON number such as 12 is kept as the text "12".
     */
    @SerializedName("totalPages")
    private String totalPages;

    @SerializedName("pageNumber")
    private String pageNumber;

    @SerializedName("totalElements")
    private String totalElements;

    @SerializedName("list")
    private ArrayList<AgencyDirItem> list;

    public String getTotalPages() {
        return totalPages;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public ArrayList<AgencyDirItem> getList() {
        return list;
    }
}
