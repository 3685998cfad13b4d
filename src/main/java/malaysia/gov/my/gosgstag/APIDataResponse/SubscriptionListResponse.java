/*
 * Holds a reply listing subscription categories: Gson fills a status code, a type string and a
 * list of SubscriptionItem under the subscriptionCategories key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SubscriptionItem;

public class SubscriptionListResponse {
    @SerializedName("statusCode")
    private String statusCode;

    /**
     * An empty JSON array gives an empty list while a missing key leaves null, so callers must
     * handle both cases.
     */
    @SerializedName("subscriptionCategories")
    private ArrayList<SubscriptionItem> subscriptionCategories;

    @SerializedName("type")
    private String type;

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<SubscriptionItem> getSubscriptionCategories() {
        return subscriptionCategories;
    }

    public String getType() {
        return type;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubscriptionCategories(ArrayList<SubscriptionItem> subscriptionCategories) {
        this.subscriptionCategories = subscriptionCategories;
    }

    public void setType(String type) {
        this.type = type;
    }
}
