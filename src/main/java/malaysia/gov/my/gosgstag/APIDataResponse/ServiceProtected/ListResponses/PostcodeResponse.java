/*
 * Holds a postcode lookup reply as Gson decodes it: postcodeList of PostcodeListItem entries
 * alongside the statusCode, statusDesc and type strings. Accessors pass the stored values straight
 * through, so this class adds no rules of its own.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.PostcodeListItem;

public class PostcodeResponse {

    /**
     * Without a postcodeList key in the JSON, Gson leaves this null. getPostcodeList hands out the
     * same list, so edits made through it change this response.
     */
    @SerializedName("postcodeList")
    private ArrayList<PostcodeListItem> postcodeList;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("type")
    private String type;

    public ArrayList<PostcodeListItem> getPostcodeList() {
        return postcodeList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public void setPostcodeList(ArrayList<PostcodeListItem> postcodeList) {
        this.postcodeList = postcodeList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
