/*
 * Holds one exam entry from a JSON list, decoded by Gson into twelve String fields whose
 * @SerializedName keys are the snake_case JSON names. Getters and setters mirror those names,
 * underscores included, and pass values through unchanged, so null comes back for any key the JSON
 * omits.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class ExamItem {

    @SerializedName("agency")
    private String agency;
    @SerializedName("agency_code")
    private String agency_code;
    @SerializedName("agency_id")
    private String agency_id;
    /**
     * akg and ddsa are kept under their JSON names; nothing in this class reads or interprets
     * them.
     */
    @SerializedName("akg")
    private String akg;
    @SerializedName("ddsa")
    private String ddsa;
    /**
     * Years arrive and stay as text, so comparing start_year with end_year needs Integer.parseInt
     * first; a lexical comparison only matches numeric order while both have the same digit count,
     * as with four-digit years.
     */
    @SerializedName("end_year")
    private String end_year;
    @SerializedName("exam_code")
    private String exam_code;
    @SerializedName("kod_name")
    private String kod_name;
    /**
     * level_id is also text; Gson accepts either a JSON string or number here and stores it as a
     * String.
     */
    @SerializedName("level_id")
    private String level_id;
    @SerializedName("name")
    private String name;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("start_year")
    private String start_year;

    public String getAgency() {
        return agency;
    }

    public String getAgency_code() {
        return agency_code;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public String getAkg() {
        return akg;
    }

    public String getDdsa() {
        return ddsa;
    }

    public String getEnd_year() {
        return end_year;
    }

    public String getExam_code() {
        return exam_code;
    }

    public String getKod_name() {
        return kod_name;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getStart_year() {
        return start_year;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setAgency_code(String agency_code) {
        this.agency_code = agency_code;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public void setAkg(String akg) {
        this.akg = akg;
    }

    public void setDdsa(String ddsa) {
        this.ddsa = ddsa;
    }

    public void setEnd_year(String end_year) {
        this.end_year = end_year;
    }

    public void setExam_code(String exam_code) {
        this.exam_code = exam_code;
    }

    public void setKod_name(String kod_name) {
        this.kod_name = kod_name;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStart_year(String start_year) {
        this.start_year = start_year;
    }
}
