/*
 * Carries one summons record from the API, with Gson filling every annotated field from the JSON
 * key its @SerializedName gives. The record holds a main offence plus second and third offence
 * slots, each with its own description, amounts, law code and section code. Fifteen getters swap a
 * null field for the text "N/A", while the rest return the raw value, which may be null. Unlike
 * ReportDetails, only null triggers the fallback, so an empty string comes back empty. All amounts
 * are strings, so any arithmetic needs parsing by the caller.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM;

import com.google.gson.annotations.SerializedName;

public class SummonDetailsItem
{
    private int num;

    @SerializedName("op")
    private String op;

    @SerializedName("sh")
    private String sh;

    /**
     * offender_ic and offender_name have plain getters, so they can come back null, unlike the
     * offence fields that default to "N/A".
     */
    @SerializedName("offender_ic")
    private String offender_ic;

    @SerializedName("offender_name")
    private String offender_name;

    @SerializedName("vehicle_registration_number")
    private String vehicle_registration_number;

    @SerializedName("summons_number")
    private String summons_number;

    @SerializedName("offence_desc")
    private String offence_desc;

    @SerializedName("law_code")
    private String law_code;

    @SerializedName("offence_date")
    private String offence_date;

    @SerializedName("offence_time")
    private String offence_time;

    @SerializedName("enforcement_date")
    private String enforcement_date;

    @SerializedName("summons_id_key")
    private String summons_id_key;

    /**
     * Amounts are kept as text exactly as sent; offence_amt and summons_amt get an "N/A" fallback,
     * while offence_ori_amt and summons_ori_amt do not.
     */
    @SerializedName("offence_amt")
    private String offence_amt;

    @SerializedName("summons_amt")
    private String summons_amt;

    @SerializedName("offence_ori_amt")
    private String offence_ori_amt;

    @SerializedName("summons_ori_amt")
    private String summons_ori_amt;

    @SerializedName("offence_location")
    private String offence_location;

    @SerializedName("warrant_issue_date")
    private String warrant_issue_date;

    @SerializedName("section_code")
    private String section_code;

    @SerializedName("district_code")
    private String district_code;

    @SerializedName("compound_ind")
    private String compound_ind;

    /**
     * The second offence slot mirrors the first: offence_desc2 and offence_amt2 get "N/A" when
     * null, but offence_ori_amt2, law_code2 and section_code2 are returned raw.
     */
    @SerializedName("offence_desc2")
    private String offence_desc2;

    @SerializedName("offence_amt2")
    private String offence_amt2;

    @SerializedName("offence_ori_amt2")
    private String offence_ori_amt2;

    @SerializedName("law_code2")
    private String law_code2;

    @SerializedName("section_code2")
    private String section_code2;

    /**
     * The third slot follows the same split as the second.
     */
    @SerializedName("offence_desc3")
    private String offence_desc3;

    @SerializedName("offence_amt3")
    private String offence_amt3;

    @SerializedName("offence_ori_amt3")
    private String offence_ori_amt3;

    @SerializedName("law_code3")
    private String law_code3;

    @SerializedName("section_code3")
    private String section_code3;

    /**
     * imageUrl is the only URL field here; its getter returns "N/A" rather than an empty string
     * when the key is missing.
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    // Getters and Setters for each field

    public String getCompound_ind() {
        return compound_ind;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getEnforcement_date() {
        return enforcement_date;
    }

    public String getImageUrl() {

        // Only null is replaced: an empty imageUrl comes back as "", so a caller deciding whether
        // to show an image must check for both "N/A" and empty.
        if (imageUrl == null) {
            return "N/A";
        }
        else
        {
            return imageUrl;
        }
    }

    public String getLaw_code() {
        return law_code;
    }

    public String getLaw_code2() {
        return law_code2;
    }

    public String getLaw_code3() {
        return law_code3;
    }

    /**
     * Returns 0 unless setNum ran or the JSON carried a "num" key.
     */
    public int getNum() {
        return num;
    }

    public String getOffence_amt() {

        // With offence_amt null the result is "N/A", so Double.parseDouble(getOffence_amt()) would
        // throw NumberFormatException; callers must check for "N/A" before parsing.
        if (offence_amt == null) {
            return "N/A";
        }
        else
        {
            return offence_amt;
        }
    }

    public String getOffence_amt2() {

        if (offence_amt2 == null) {
            return "N/A";
        }
        else
        {
            return offence_amt2;
        }
    }

    public String getOffence_amt3() {

        if (offence_amt3 == null) {
            return "N/A";
        }
        else
        {
            return offence_amt3;
        }
    }

    public String getOffence_date() {

        // offence_date and offence_time have separate fallbacks, so either can be "N/A" while the
        // other holds a value; joining them needs both checked.
        if (offence_date == null) {
            return "N/A";
        }
        else
        {
            return offence_date;
        }
    }

    public String getOffence_desc() {

        if (offence_desc == null) {
            return "N/A";
        }
        else
        {
            return offence_desc;
        }
    }

    public String getOffence_desc2() {

        if (offence_desc2 == null) {
            return "N/A";
        }
        else
        {
            return offence_desc2;
        }
    }

    public String getOffence_desc3() {

        if (offence_desc3 == null) {
            return "N/A";
        }
        else
        {
            return offence_desc3;
        }
    }

    public String getOffence_location() {

        if (offence_location == null) {
            return "N/A";
        }
        else
        {
            return offence_location;
        }
    }

    /**
     * No fallback: a missing offence_ori_amt reads back as null, and Double.parseDouble on it
     * would throw NullPointerException rather than NumberFormatException.
     */
    public String getOffence_ori_amt() {
        return offence_ori_amt;
    }

    public String getOffence_ori_amt2() {
        return offence_ori_amt2;
    }

    public String getOffence_ori_amt3() {
        return offence_ori_amt3;
    }

    public String getOffence_time() {

        if (offence_time == null) {
            return "N/A";
        }
        else
        {
            return offence_time;
        }
    }

    public String getOffender_ic() {
        return offender_ic;
    }

    public String getOffender_name() {
        return offender_name;
    }

    public String getOp() {

        // op and sh both fall back to "N/A" on null, the same as the offence fields.
        if (op == null) {
            return "N/A";
        }
        else
        {
            return op;
        }
    }

    public String getSection_code() {
        return section_code;
    }

    public String getSection_code2() {
        return section_code2;
    }

    public String getSection_code3() {
        return section_code3;
    }

    public String getSh() {

        if (sh == null) {
            return "N/A";
        }
        else
        {
            return sh;
        }
    }

    public String getSummons_amt() {

        if (summons_amt == null) {
            return "N/A";
        }
        else
        {
            return summons_amt;
        }
    }

    /**
     * summons_id_key is returned raw and can be null; it is separate from summons_number, which
     * has the "N/A" fallback.
     */
    public String getSummons_id_key() {
        return summons_id_key;
    }

    public String getSummons_number() {

        // A null summons_number gives "N/A", so two records both missing it look equal through
        // this getter; use it as a key only after ruling that value out.
        if (summons_number == null) {
            return "N/A";
        }
        else
        {
            return summons_number;
        }
    }

    public String getSummons_ori_amt() {
        return summons_ori_amt;
    }

    public String getVehicle_registration_number() {

        if (vehicle_registration_number == null) {
            return "N/A";
        }
        else
        {
            return vehicle_registration_number;
        }
    }

    /**
     * warrant_issue_date, like enforcement_date, has no fallback and reads back as null when
     * absent.
     */
    public String getWarrant_issue_date() {
        return warrant_issue_date;
    }

    /**
     * Setters store exactly what they receive; setting a field to null brings back the "N/A"
     * fallback on the next read for fields whose getters have one.
     */
    public void setCompound_ind(String compound_ind) {
        this.compound_ind = compound_ind;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setEnforcement_date(String enforcement_date) {
        this.enforcement_date = enforcement_date;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLaw_code(String law_code) {
        this.law_code = law_code;
    }

    public void setLaw_code2(String law_code2) {
        this.law_code2 = law_code2;
    }

    public void setLaw_code3(String law_code3) {
        this.law_code3 = law_code3;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffence_amt(String offence_amt) {
        this.offence_amt = offence_amt;
    }

    public void setOffence_amt2(String offence_amt2) {
        this.offence_amt2 = offence_amt2;
    }

    public void setOffence_amt3(String offence_amt3) {
        this.offence_amt3 = offence_amt3;
    }

    public void setOffence_date(String offence_date) {
        this.offence_date = offence_date;
    }

    public void setOffence_desc(String offence_desc) {
        this.offence_desc = offence_desc;
    }

    public void setOffence_desc2(String offence_desc2) {
        this.offence_desc2 = offence_desc2;
    }

    public void setOffence_desc3(String offence_desc3) {
        this.offence_desc3 = offence_desc3;
    }

    public void setOffence_location(String offence_location) {
        this.offence_location = offence_location;
    }

    public void setOffence_ori_amt(String offence_ori_amt) {
        this.offence_ori_amt = offence_ori_amt;
    }

    public void setOffence_ori_amt2(String offence_ori_amt2) {
        this.offence_ori_amt2 = offence_ori_amt2;
    }

    public void setOffence_ori_amt3(String offence_ori_amt3) {
        this.offence_ori_amt3 = offence_ori_amt3;
    }

    public void setOffence_time(String offence_time) {
        this.offence_time = offence_time;
    }

    public void setOffender_ic(String offender_ic) {
        this.offender_ic = offender_ic;
    }

    public void setOffender_name(String offender_name) {
        this.offender_name = offender_name;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setSection_code(String section_code) {
        this.section_code = section_code;
    }

    public void setSection_code2(String section_code2) {
        this.section_code2 = section_code2;
    }

    public void setSection_code3(String section_code3) {
        this.section_code3 = section_code3;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public void setSummons_amt(String summons_amt) {
        this.summons_amt = summons_amt;
    }

    public void setSummons_id_key(String summons_id_key) {
        this.summons_id_key = summons_id_key;
    }

    public void setSummons_number(String summons_number) {
        this.summons_number = summons_number;
    }

    public void setSummons_ori_amt(String summons_ori_amt) {
        this.summons_ori_amt = summons_ori_amt;
    }

    public void setVehicle_registration_number(String vehicle_registration_number) {
        this.vehicle_registration_number = vehicle_registration_number;
    }

    /**
     * Like every other setter, this one does no trimming or validation, so a blank string stays
     * blank.
     */
    public void setWarrant_issue_date(String warrant_issue_date) {
        this.warrant_issue_date = warrant_issue_date;
    }

}
