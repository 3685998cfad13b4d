/*
 * Holds a traffic reply whose only content is the records array, parsed by Gson into
 * TrafficRecItem entries; getRecords returns null if the key is absent.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices.TrafficRecItem;

public class TrafficInfoResponse {
    @SerializedName("records")
    private ArrayList<TrafficRecItem> records;

    public ArrayList<TrafficRecItem> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<TrafficRecItem> records) {
        this.records = records;
    }
}
