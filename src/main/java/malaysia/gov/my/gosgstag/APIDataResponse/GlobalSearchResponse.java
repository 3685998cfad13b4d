/*
 * Wraps a search reply whose only decoded content is the "data" object, built by Gson as a
 * GlobalDataObj; it has no status fields.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.GlobalDataObj;

public class GlobalSearchResponse {

    @SerializedName("data")
    private GlobalDataObj data;

    public GlobalDataObj getData() {
        return data;
    }

    public void setData(GlobalDataObj data) {
        this.data = data;
    }
}
