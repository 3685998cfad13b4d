package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;

/**
 * One page of agencies, each carrying its online applications. The same reply serves the agency
 * name search of the calendar filter.
 */
public class AgencyOnlineByAgencyResponse {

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
    private ArrayList<Agency> list;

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

    public ArrayList<Agency> getList() {
        return list;
    }
}
