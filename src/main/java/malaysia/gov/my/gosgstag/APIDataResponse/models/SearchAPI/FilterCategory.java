/*
 * Gson model for one category filter result in a search response. It holds a document count kept
 * as a String and an active_cat list of string-to-integer maps, and it arrives under the two
 * dotted keys of Aggregation.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class FilterCategory {
    public FilterCategory() {
    }

    @SerializedName("active_cat")
    private ArrayList<Map<String,Integer>> active_cat;

    @SerializedName("doc_count")
    private String doc_count;

    public ArrayList<Map<String,Integer>> getActive_cat() {
        return active_cat;
    }

    public String getDoc_count() {
        return doc_count;
    }

    public void setActive_cat(ArrayList<Map<String,Integer>> active_cat) {
        this.active_cat = active_cat;
    }

    public void setDoc_count(String doc_count) {
        this.doc_count = doc_count;
    }
}
