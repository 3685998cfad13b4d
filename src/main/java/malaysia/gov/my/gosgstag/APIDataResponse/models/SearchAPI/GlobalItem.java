/*
 * Gson model of one search hit with date, description, title and url. Each is filled from its own
 * JSON key and is left null when that key is absent.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

/**
 * One global (web) search hit. Every value is kept as the raw string from the response.
 */
public class GlobalItem {
    /**
     * Gson can build the instance through this no-argument constructor before it sets the fields;
     * the setters let code fill a hit by hand.
     */
    public GlobalItem() {
    }

    /**
     * Kept as text in whatever form the server sends it; nothing here parses it as a date.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
