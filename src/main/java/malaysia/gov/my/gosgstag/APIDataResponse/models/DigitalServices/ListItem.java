/*
 * A titled group of DetailsItem entries that can be enabled, as Gson reads it; the "details" JSON
 * array becomes an ArrayList of DetailsItem in document order.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListItem {

    /**
     * Null when the key is absent and an empty list for an empty JSON array; getDetails returns
     * this same list object, so a caller that modifies it changes this item.
     */
    @SerializedName("details")
    private ArrayList<DetailsItem> details;

    @SerializedName("id")
    private long id;

    @SerializedName("description")
    private String description;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("title")
    private String title;

    public ArrayList<DetailsItem> getDetails() {
        return details;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setDetails(ArrayList<DetailsItem> details) {
        this.details = details;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
