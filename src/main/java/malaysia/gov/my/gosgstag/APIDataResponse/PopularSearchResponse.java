/*
 * Decoded popular search reply with no status fields: a "stats" object read as Stats and a "data"
 * array whose elements become PopularData.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.PopularData;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Stats;

public class PopularSearchResponse {

    @SerializedName("stats")
    private Stats stats;

    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    private ArrayList<PopularData> data;

    public Stats getStats() {
        return stats;
    }

    public ArrayList<PopularData> getData() {
        return data;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setData(ArrayList<PopularData> data) {
        this.data = data;
    }
}
