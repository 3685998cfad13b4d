/*
 * Holds the filter section of a search payload: language, category flags, topic and sub-topic
 * lists, ministry and agency names, and publish-date ranges. The constructor always sets the
 * language. For the Local search type it also creates parent_category and category objects flagged
 * active. Everything else starts null and is filled later through SearchAPIPayload's setFilters
 * methods, which call the setters here.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FiltersItem {
    public FiltersItem(String languageID, String searchType) {
        setRef_language_id(languageID);

        // This is an exact, case-sensitive match on Local. Agency or any other value leaves both
        // category objects null, and a null searchType throws NullPointerException.
        if(searchType.equals("Local")){
            this.parent_category = new ParentCategoryItem();
            // Both objects receive the text "true" through setIs_active rather than a boolean.
            parent_category.setIs_active("true");
            this.category = new CategoryItem();
            category.setIs_active("true");
        }
    }

    /**
     * The setters assign the four name lists directly, so later changes to a caller's list show up
     * in the payload.
     */
    @SerializedName("agency_name")
    private ArrayList<String> agency_name;

    @SerializedName("category")
    private CategoryItem category;

    @SerializedName("category_sub_topic")
    private ArrayList<String> category_sub_topic;

    @SerializedName("category_topic")
    private ArrayList<String> category_topic;

    @SerializedName("ministry_name")
    private ArrayList<String> ministry_name;

    @SerializedName("parent_category")
    private ParentCategoryItem parent_category;

    /**
     * Null until SearchAPIPayload.setFiltersRanges supplies a RangesItem of publish_date bounds.
     */
    @SerializedName("ranges")
    private RangesItem ranges;

    @SerializedName("ref_language_id")
    private String ref_language_id;

    public ArrayList<String> getAgency_name() {
        return agency_name;
    }

    public CategoryItem getCategory() {
        return category;
    }

    public ArrayList<String> getCategory_sub_topic() {
        return category_sub_topic;
    }

    public ArrayList<String> getCategory_topic() {
        return category_topic;
    }

    public ArrayList<String> getMinistry_name() {
        return ministry_name;
    }

    public ParentCategoryItem getParent_category() {
        return parent_category;
    }

    public RangesItem getRanges() {
        return ranges;
    }

    public String getRef_language_id() {
        return ref_language_id;
    }

    public void setAgency_name(ArrayList<String> agency_name) {
        this.agency_name = agency_name;
    }

    public void setCategory(CategoryItem category) {
        this.category = category;
    }

    public void setCategory_sub_topic(ArrayList<String> category_sub_topic) {
        this.category_sub_topic = category_sub_topic;
    }

    public void setCategory_topic(ArrayList<String> category_topic) {
        this.category_topic = category_topic;
    }

    public void setMinistry_name(ArrayList<String> ministry_name) {
        this.ministry_name = ministry_name;
    }

    public void setParent_category(ParentCategoryItem parent_category) {
        this.parent_category = parent_category;
    }

    public void setRanges(RangesItem ranges) {
        this.ranges = ranges;
    }

    public void setRef_language_id(String ref_language_id) {
        this.ref_language_id = ref_language_id;
    }
}
