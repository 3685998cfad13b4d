/*
 * Maps a reply with status code, type and a nested "data" object that Gson decodes as
 * InistCatWrapper.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.InistCatWrapper;

public class InistCatResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * A single wrapper object rather than a list; it stays null when the reply omits "data".
     */
    @SerializedName("data")
    private InistCatWrapper data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public InistCatWrapper getData() {
        return data;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(InistCatWrapper data) {
        this.data = data;
    }
}
