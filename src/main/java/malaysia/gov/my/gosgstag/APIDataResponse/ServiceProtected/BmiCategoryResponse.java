/*
 * Wraps a single BmiCategory sent under the JSON key object, with the reply's status code and
 * type; Gson fills the private fields by annotation and the accessors only pass values through.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.BmiCategory;

public class BmiCategoryResponse {
    /**
     * Stays null when object is absent from the reply.
     */
    @SerializedName("object")
    private BmiCategory object;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public BmiCategory getObject() {
        return object;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setObject(BmiCategory object) {
        this.object = object;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
