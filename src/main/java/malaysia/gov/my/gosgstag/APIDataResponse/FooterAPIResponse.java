/*
 * Decoded footer reply: status code, type and description strings plus "footerResourceList", an
 * array Gson builds into FooterResourceItem objects in the order received.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FooterResourceItem;

public class FooterAPIResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * A JSON null or a missing key both leave this field null; an empty array yields an empty
     * ArrayList.
     */
    @SerializedName("footerResourceList")
    private ArrayList<FooterResourceItem> footerResourceList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Hands back the stored list without copying, so edits by a caller change this object's data.
     */
    public ArrayList<FooterResourceItem> getFooterResourceList() {
        return footerResourceList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setFooterResourceList(ArrayList<FooterResourceItem> footerResourceList) {
        this.footerResourceList = footerResourceList;
    }
}
