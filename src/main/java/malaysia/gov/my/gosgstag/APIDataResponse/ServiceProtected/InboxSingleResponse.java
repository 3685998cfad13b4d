/*
 * Maps one inbox entry, sent under the JSON key object as an InboxListItem, together with the
 * reply's status code and type.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox.InboxListItem;

public class InboxSingleResponse {

    /**
     * A single item rather than a list; the field is null if object is missing or JSON null.
     */
    @SerializedName("object")
    private InboxListItem object;

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    public InboxListItem getObject() {
        return object;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setObject(InboxListItem object) {
        this.object = object;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
