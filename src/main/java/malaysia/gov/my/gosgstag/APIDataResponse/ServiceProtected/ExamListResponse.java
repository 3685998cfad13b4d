/*
 * Holds a reply whose result key carries an ExamListWrapper, with status code and type, mapped by
 * Gson through the SerializedName keys.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.ExamListWrapper;

public class ExamListResponse {

    /**
     * The JSON key is result while the Java type is ExamListWrapper; renaming the field is
     * harmless, but changing the annotation breaks decoding.
     */
    @SerializedName("result")
    private ExamListWrapper result;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public ExamListWrapper getResult() {
        return result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setResult(ExamListWrapper result) {
        this.result = result;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
