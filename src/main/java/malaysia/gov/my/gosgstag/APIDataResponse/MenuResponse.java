/*
 * Decoded portal menu reply: a status code, a type and "corePortalMenuList", an array Gson turns
 * into PortalMenuListItem objects in JSON order.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.PortalMenuListItem;

public class MenuResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Null when the key is absent; callers reading menu entries should check before looping.
     */
    @SerializedName("corePortalMenuList")
    private ArrayList<PortalMenuListItem> corePortalMenuList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<PortalMenuListItem> getCorePortalMenuList() {
        return corePortalMenuList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Swaps in the given list reference as is, without copying.
     */
    public void setCorePortalMenuList(ArrayList<PortalMenuListItem> corePortalMenuList) {
        this.corePortalMenuList = corePortalMenuList;
    }
}
