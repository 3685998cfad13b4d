package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.User;

/**
 * Gson body of the user profile and user detail calls. statusCode is a string, so compare it with
 * equals. user is null when absent.
 */
public class ProfileResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("user")
    private User user;

    public String getStatusCode() {
        return statusCode;
    }

    public User getUser() {
        return user;
    }
}
