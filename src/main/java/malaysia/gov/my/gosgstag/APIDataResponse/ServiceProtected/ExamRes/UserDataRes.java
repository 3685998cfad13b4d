/*
 * Holds one person's profile record as decoded by Gson, with each field filled from the snake_case
 * key named in its SerializedName annotation and parallel groups of fields for a permanent and a
 * corresponding address. All fields except is_citizen are Strings, so the other is_ fields carry
 * whatever text was received rather than a true or false value. Only getIc_number, getFullname and
 * getPassport substitute a fallback for null; every other getter returns its field as stored, null
 * included. Gson writes the fields directly, so the setters matter only to code that builds or
 * edits an instance itself.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class UserDataRes {

    /**
     * A JSON null, a missing key and an empty string all read back as the same empty string
     * through getIc_number, so callers cannot tell them apart from the result alone.
     */
    @SerializedName("ic_number")
    private String ic_number;

    /**
     * Only null is replaced by getFullname; an empty or blank name is returned as received, not as
     * N/A.
     */
    @SerializedName("fullname")
    private String fullname;

    @SerializedName("gender")
    private String gender;

    @SerializedName("dob")
    private String dob;

    @SerializedName("nationality")
    private String nationality;

    /**
     * Read through getPassport with the same null rule as ic_number, so an absent passport comes
     * back as an empty string.
     */
    @SerializedName("passport")
    private String passport;

    @SerializedName("race")
    private String race;

    @SerializedName("religion")
    private String religion;

    /**
     * Held as text like is_oku and is_verified, so a check on it must compare strings, and a null
     * result means the key was absent or null.
     */
    @SerializedName("is_jpn_registered")
    private String is_jpn_registered;

    /**
     * As a primitive, this field keeps Java's default false when the key is missing or null, so a
     * false result does not show that a value was actually sent.
     */
    @SerializedName("is_citizen")
    private boolean is_citizen;

    @SerializedName("is_oku")
    private String is_oku;

    @SerializedName("oku_registration_no")
    private String oku_registration_no;

    @SerializedName("is_verified")
    private String is_verified;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile_phone")
    private String mobile_phone;

    /**
     * The three permanent address lines are separate fields and no getter joins them; each may be
     * null independently, and the postcode, city, state, country and phone fields beside them
     * behave the same way.
     */
    @SerializedName("permanent_address1")
    private String permanent_address1;

    @SerializedName("permanent_address2")
    private String permanent_address2;

    @SerializedName("permanent_address3")
    private String permanent_address3;

    @SerializedName("permanent_postcode")
    private String permanent_postcode;

    @SerializedName("permanent_city")
    private String permanent_city;

    @SerializedName("permanent_state")
    private String permanent_state;

    @SerializedName("permanent_country")
    private String permanent_country;

    @SerializedName("permanent_home_phone")
    private String permanent_home_phone;

    /**
     * The corresponding address mirrors the permanent fields one for one and has no link to them,
     * so a null here is not filled from the permanent address.
     */
    @SerializedName("corresponding_address1")
    private String corresponding_address1;

    @SerializedName("corresponding_address2")
    private String corresponding_address2;

    @SerializedName("corresponding_address3")
    private String corresponding_address3;

    @SerializedName("corresponding_postcode")
    private String corresponding_postcode;

    @SerializedName("corresponding_city")
    private String corresponding_city;

    @SerializedName("corresponding_state")
    private String corresponding_state;

    @SerializedName("corresponding_country")
    private String corresponding_country;

    @SerializedName("corresponding_home_phone")
    private String corresponding_home_phone;

    /**
     * Never returns null, so callers can call String methods on the result without a check; a
     * stored value is returned unchanged.
     */
    public String getIc_number() { return ic_number == null ? "" : ic_number; }

    /**
     * Returns the literal text N/A for null, so code that tests for a missing name has to compare
     * against that text, not null.
     */
    public String getFullname() {
        return fullname == null ? "N/A" : fullname;
    }

    public String getGender() {
        return gender;
    }

    public String getPermanent_address1() {
        return permanent_address1;
    }

    public String getPermanent_address2() {
        return permanent_address2;
    }

    public String getPermanent_address3() {
        return permanent_address3;
    }

    public String getPermanent_postcode() {
        return permanent_postcode;
    }

    public String getPermanent_city() {
        return permanent_city;
    }

    public String getPermanent_country() {
        return permanent_country;
    }

    public String getPermanent_home_phone() {
        return permanent_home_phone;
    }

    public String getCorresponding_address1() {
        return corresponding_address1;
    }

    public String getCorresponding_address2() {
        return corresponding_address2;
    }

    public String getCorresponding_address3() {
        return corresponding_address3;
    }

    public String getCorresponding_postcode() {
        return corresponding_postcode;
    }

    public String getCorresponding_city() {
        return corresponding_city;
    }


    public String getPermanent_state() {
        return permanent_state;
    }

    public String getCorresponding_state() {
        return corresponding_state;
    }


    public String getCorresponding_country() {
        return corresponding_country;
    }

    public String getCorresponding_home_phone() {
        return corresponding_home_phone;
    }

    public String getDob() {
        return dob;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Never returns null, matching getIc_number, while getFullname uses N/A instead of an empty
     * string.
     */
    public String getPassport() { return passport == null ? "" : passport; }

    public String getRace() {
        return race;
    }

    public String getReligion() {
        return religion;
    }


    public String getIs_jpn_registered() {
        return is_jpn_registered;
    }

    public boolean getIs_citizen() {
        return is_citizen;
    }

    public String getIs_oku() {
        return is_oku;
    }

    public String getOku_registration_no() {
        return oku_registration_no;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public String getEmail() {
        return email;
    }


    public String getMobile_phone() {
        return mobile_phone;
    }

    /**
     * Setters store exactly what they are given, null included; the empty-string and N/A fallbacks
     * apply only when reading, so setFullname(null) followed by getFullname yields N/A.
     */
    public void setIc_number(String ic_number) {
        this.ic_number = ic_number;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setIs_jpn_registered(String is_jpn_registered) {
        this.is_jpn_registered = is_jpn_registered;
    }

    /**
     * A boolean setter, so unlike the other setters it cannot clear the value back to null; false
     * is the closest it can store.
     */
    public void setIs_citizen(boolean is_citizen) {
        this.is_citizen = is_citizen;
    }

    public void setIs_oku(String is_oku) {
        this.is_oku = is_oku;
    }

    public void setOku_registration_no(String oku_registration_no) {
        this.oku_registration_no = oku_registration_no;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setPermanent_address1(String permanent_address1) {
        this.permanent_address1 = permanent_address1;
    }

    public void setPermanent_address2(String permanent_address2) {
        this.permanent_address2 = permanent_address2;
    }

    public void setPermanent_address3(String permanent_address3) {
        this.permanent_address3 = permanent_address3;
    }

    public void setPermanent_postcode(String permanent_postcode) {
        this.permanent_postcode = permanent_postcode;
    }

    public void setPermanent_city(String permanent_city) {
        this.permanent_city = permanent_city;
    }

    public void setPermanent_country(String permanent_country) {
        this.permanent_country = permanent_country;
    }

    public void setPermanent_home_phone(String permanent_home_phone) {
        this.permanent_home_phone = permanent_home_phone;
    }

    public void setCorresponding_address1(String corresponding_address1) {
        this.corresponding_address1 = corresponding_address1;
    }

    public void setCorresponding_address2(String corresponding_address2) {
        this.corresponding_address2 = corresponding_address2;
    }

    public void setCorresponding_address3(String corresponding_address3) {
        this.corresponding_address3 = corresponding_address3;
    }

    public void setCorresponding_postcode(String corresponding_postcode) {
        this.corresponding_postcode = corresponding_postcode;
    }

    public void setCorresponding_city(String corresponding_city) {
        this.corresponding_city = corresponding_city;
    }

    public void setCorresponding_state(String corresponding_state) {
        this.corresponding_state = corresponding_state;
    }

    public void setCorresponding_country(String corresponding_country) {
        this.corresponding_country = corresponding_country;
    }

    public void setCorresponding_home_phone(String corresponding_home_phone) {
        this.corresponding_home_phone = corresponding_home_phone;
    }

    public void setPermanent_state(String permanent_state) {
        this.permanent_state = permanent_state;
    }
}
