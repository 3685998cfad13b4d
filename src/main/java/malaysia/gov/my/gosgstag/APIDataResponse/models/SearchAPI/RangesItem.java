/*
 * Wraps the list of publish-date ranges that FiltersItem sends under ranges.
 * SearchAPIPayload.setFiltersRanges installs it, and the setter stores the list as given.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RangesItem {
    public RangesItem() {
    }

    @SerializedName("publish_date")
    private ArrayList<PubDateItem> publish_date;

    public ArrayList<PubDateItem> getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(ArrayList<PubDateItem> publish_date) {
        this.publish_date = publish_date;
    }
}
