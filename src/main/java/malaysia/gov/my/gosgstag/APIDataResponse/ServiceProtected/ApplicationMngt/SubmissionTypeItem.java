/*
 * Holds one submission type entry decoded from JSON by Gson: four strings mapped by
 * @SerializedName keys that match the field names, exposed through plain getters and setters with
 * no validation.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt;

import com.google.gson.annotations.SerializedName;

public class SubmissionTypeItem {

    @SerializedName("code")
    private String code;
    @SerializedName("id")
    private String id;
    /**
     * A key absent from the JSON leaves its field null, and the getters pass that null through.
     */
    @SerializedName("integrationCode")
    private String integrationCode;
    @SerializedName("title")
    private String title;


    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getIntegrationCode() {
        return integrationCode;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegrationCode(String integrationCode) {
        this.integrationCode = integrationCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
