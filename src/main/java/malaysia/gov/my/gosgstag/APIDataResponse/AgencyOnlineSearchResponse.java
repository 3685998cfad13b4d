package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.AgencyOnlineItem;

/**
 * One page of online applications found by the agency online-services search.
 */
public class AgencyOnlineSearchResponse {

    @SerializedName("statusCode")
    private String statusCode;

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
    private ArrayList<AgencyOnlineItem> list;

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public ArrayList<AgencyOnlineItem> getList() {
        return list;
    }
}
