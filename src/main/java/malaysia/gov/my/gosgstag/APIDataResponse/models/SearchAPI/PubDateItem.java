/*
 * Gson model for one publish-date range in a search filter: gte and lte bounds and a time zone,
 * all kept as strings. Nothing here checks their format or that gte comes before lte.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

public class PubDateItem {
    public PubDateItem() {
    }

    @SerializedName("gte")
    private String gte;

    @SerializedName("lte")
    private String lte;

    @SerializedName("time_zone")
    private String time_zone;

    public String getGte() {
        return gte;
    }

    public String getLte() {
        return lte;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setGte(String gte) {
        this.gte = gte;
    }

    public void setLte(String lte) {
        this.lte = lte;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
