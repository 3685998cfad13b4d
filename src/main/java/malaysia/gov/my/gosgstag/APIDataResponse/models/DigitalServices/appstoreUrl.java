/*
 * Holds the store links nested under DetailsItem's "appstoreUrl" object. Gson reads them from the
 * exact, case-sensitive keys "Android" and "iOS", and a missing key leaves its getter returning
 * null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

public class appstoreUrl {

    @SerializedName("Android")
    private String Android;

    @SerializedName("iOS")
    private String iOS;

    public String getAndroid() {
        return Android;
    }

    public String getiOS() {
        return iOS;
    }

    public void setAndroid(String android) {
        Android = android;
    }

    public void setiOS(String iOS) {
        this.iOS = iOS;
    }
}
