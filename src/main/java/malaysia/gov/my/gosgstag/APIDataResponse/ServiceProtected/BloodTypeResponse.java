/*
 * Carries a decoded list of BloodTypeItem entries from the JSON key list, beside the reply's
 * status code and type strings.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BloodTypeItem;

public class BloodTypeResponse {


    /**
     * Null if the key is missing and empty if the server sends an empty array; callers iterating
     * it must handle both cases.
     */
    @SerializedName("list")
    private ArrayList<BloodTypeItem> list;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public ArrayList<BloodTypeItem> getList() {
        return list;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<BloodTypeItem> list) {
        this.list = list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
