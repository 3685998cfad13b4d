package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the school filter lists in InistCatWrapper: the code sent back to the server as key
 * and the label shown as value.
 */
public class InistCatItem {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
