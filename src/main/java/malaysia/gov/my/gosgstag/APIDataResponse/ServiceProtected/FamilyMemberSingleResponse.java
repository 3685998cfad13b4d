/*
 * Gson body carrying one family member under the key "object", with the reply's status code and
 * type as plain Strings; any absent key leaves its field null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;

public class FamilyMemberSingleResponse {

    /**
     * Binds one FamilyMemberItem, so the JSON under "object" must be an object, not an array.
     */
    @SerializedName("object")
    private FamilyMemberItem object;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public FamilyMemberItem getObject() {
        return object;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setObject(FamilyMemberItem object) {
        this.object = object;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
