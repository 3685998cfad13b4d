/*
 * Builds the keyword part of a search payload: the given keyword goes into the exact list, and the
 * searched field names go into fields. The field names are copied from one of two fixed arrays
 * chosen by search type. The constructor never fills all, any, not, notExact or notFields, so they
 * stay null unless set. The only constructor takes a search type and a keyword.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KeywordMap {

    @SerializedName("all")
    private ArrayList<String> all;

    @SerializedName("any")
    private ArrayList<String> any;

    @SerializedName("exact")
    private ArrayList<String> exact;

    @SerializedName("fields")
    private ArrayList<String> fields;

    @SerializedName("not")
    private ArrayList<String> not;

    @SerializedName("notExact")
    private ArrayList<String> notExact;

    @SerializedName("notFields")
    private ArrayList<String> notFields;

    private String[] localFields = {"content_title","content_description","content_text","content_keywords","parent_category_topic","parent_category_sub_topic","category_topic","category_sub_topic"};
    private String[] agencyFields = {"ministry_name","agency_name","title","description","keyword"};

    public String[] getAgencyFields() {
        return agencyFields;
    }

    public ArrayList<String> getAll() {
        return all;
    }

    public ArrayList<String> getAny() {
        return any;
    }

    public ArrayList<String> getExact() {
        return exact;
    }

    public ArrayList<String> getFields() {
        return fields;
    }

    public String[] getLocalFields() {
        return localFields;
    }

    public ArrayList<String> getNot() {
        return not;
    }

    public ArrayList<String> getNotExact() {
        return notExact;
    }

    public ArrayList<String> getNotFields() {
        return notFields;
    }

    public void setAgencyFields(String[] agencyFields) {
        this.agencyFields = agencyFields;
    }

    public void setAll(ArrayList<String> all) {
        this.all = all;
    }

    public void setAny(ArrayList<String> any) {
        this.any = any;
    }

    public void setExact(ArrayList<String> exact) {
        this.exact = exact;
    }

    public void setFields(ArrayList<String> fields) {
        this.fields = fields;
    }

    public void setLocalFields(String[] localFields) {
        this.localFields = localFields;
    }

    public void setNot(ArrayList<String> not) {
        this.not = not;
    }

    public void setNotExact(ArrayList<String> notExact) {
        this.notExact = notExact;
    }

    public void setNotFields(ArrayList<String> notFields) {
        this.notFields = notFields;
    }

    public KeywordMap(String searchType, String keyword){
        this.exact = new ArrayList<>();
        // A null keyword is added as a null element rather than rejected.
        exact.add(keyword);
        this.fields = new ArrayList<>();
        // This is a case-sensitive match. A type other than Local or Agency leaves fields empty
        // but not null, and a null type throws NullPointerException.
        if(searchType.equals("Local")){
            for(String field: localFields){
                fields.add(field);
            }
        } else if(searchType.equals("Agency")){
            for(String field: agencyFields){
                fields.add(field);
            }
        }
    }

}
