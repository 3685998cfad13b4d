/*
 * Gson target for a reply carrying a status code, a type string and a "list" array whose elements
 * are decoded into Ministry objects.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.Ministry;

public class AllMinistriesResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * The generic type lets Gson build each array element as a Ministry; the field is null when
     * the key is absent.
     */
    @SerializedName("list")
    private ArrayList<Ministry> list;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<Ministry> getList() {
        return list;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setList(ArrayList<Ministry> list) {
        this.list = list;
    }
}
