/*
 * Decoded reply to posting a comment, holding only the status code and type strings; any other
 * JSON keys are skipped by Gson.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

public class PostCommentResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
