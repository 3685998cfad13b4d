/*
 * Holds a validation reply: a boolean valid flag, a ValidationDetails object, a response time
 * string, status code and type, all mapped by Gson from the keys in the annotations.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.ValidationDetails;

public class ValidationResponse {

    /**
     * Null when details is missing; isValid can be read without touching it.
     */
    @SerializedName("details")
    private ValidationDetails details;

    /**
     * Kept as the raw string sent; nothing here parses it as a time.
     */
    @SerializedName("responseTime")
    private String responseTime;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Primitive boolean, so an absent valid key reads as false, the same as an explicit false.
     */
    @SerializedName("valid")
    private boolean valid;

    public ValidationDetails getDetails() {
        return details;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public void setDetails(ValidationDetails details) {
        this.details = details;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
