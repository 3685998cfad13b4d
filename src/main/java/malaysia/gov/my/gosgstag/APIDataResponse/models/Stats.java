/*
 * Search statistics as Gson reads them: count, hits, tookMillis and topScore, all stored as
 * Strings. Callers that need numbers must parse them, for example with Integer.parseInt on
 * getTookMillis, and must handle null when a key is missing.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class Stats {

    @SerializedName("count")
    private String count;

    @SerializedName("hits")
    private String hits;

    @SerializedName("tookMillis")
    private String tookMillis;

    @SerializedName("topScore")
    private String topScore;

    public String getCount() {
        return count;
    }

    public String getHits() {
        return hits;
    }

    public String getTookMillis() {
        return tookMillis;
    }

    public String getTopScore() {
        return topScore;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setTookMillis(String tookMillis) {
        this.tookMillis = tookMillis;
    }

    public void setTopScore(String topScore) {
        this.topScore = topScore;
    }
}
