/*
 * Decodes a reply whose object key holds an integer, stored as an int, with the reply's status
 * code and type.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

public class UnreadInboxResponse {

    /**
     * Primitive int, so a missing or null object key leaves 0.
     */
    @SerializedName("object")
    private int object;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public int getObject() {
        return object;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
