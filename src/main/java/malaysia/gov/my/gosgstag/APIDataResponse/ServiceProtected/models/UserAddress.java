/*
 * Holds one user address record bound by Gson, split into two parallel sets, permanent and
 * corresponding, each with three free-text lines, a home phone number and object-typed city,
 * state, postcode and country. Beside those objects sit optional String fields for the city, state
 * and postcode of each set, with no country counterpart. The class never relates the sets:
 * sameAddressFlag is stored, but nothing here copies one set into the other, so a caller wanting
 * both must read both. Each accessor only returns or assigns its field.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCity;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressCountry;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressPostcode;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.AddressSubs.AddressState;

public class UserAddress {
    /**
     * The three address text fields of each set are separate strings; any of them may be absent
     * from the JSON and is then null.
     */
    @SerializedName("correspondingAddress1")
    private String correspondingAddress1;
    /**
     * A plain-text city for the permanent set, kept apart from permanentAddressCity, which is an
     * AddressCity object; the two are filled independently from their own JSON keys.
     */
    @SerializedName("optionalPermanentAddressCity")
    private String optionalPermanentAddressCity;
    @SerializedName("correspondingAddress2")
    private String correspondingAddress2;
    /**
     * Typed as AddressCity, the same class as correspondingAddressCity, so both sets share one
     * city model.
     */
    @SerializedName("permanentAddressCity")
    private AddressCity permanentAddressCity;
    /**
     * Country appears only in object form; neither set has an optional String country field.
     */
    @SerializedName("correspondingAddressCountry")
    private AddressCountry correspondingAddressCountry;
    @SerializedName("permanentAddress3")
    private String permanentAddress3;
    @SerializedName("correspondingAddressCity")
    private AddressCity correspondingAddressCity;
    /**
     * The phone number is kept as text, so it is stored exactly as the string that was received.
     */
    @SerializedName("correspondingAddressHomePhoneNo")
    private String correspondingAddressHomePhoneNo;
    @SerializedName("addressId")
    private String addressId;
    @SerializedName("permanentAddressState")
    private AddressState permanentAddressState;
    @SerializedName("optionalCorrespondingAddressCity")
    private String optionalCorrespondingAddressCity;
    @SerializedName("optionalPermanentAddressPostcode")
    private String optionalPermanentAddressPostcode;
    @SerializedName("correspondingAddress3")
    private String correspondingAddress3;
    @SerializedName("correspondingAddressState")
    private AddressState correspondingAddressState;
    @SerializedName("permanentAddressCountry")
    private AddressCountry permanentAddressCountry;
    @SerializedName("permanentAddress2")
    private String permanentAddress2;
    @SerializedName("permanentAddress1")
    private String permanentAddress1;
    /**
     * Postcode comes as an AddressPostcode object for both sets, while the optional postcode
     * fields are plain strings.
     */
    @SerializedName("permanentAddressPostcode")
    private AddressPostcode permanentAddressPostcode;
    @SerializedName("permanentAddressHomePhoneNo")
    private String permanentAddressHomePhoneNo;
    @SerializedName("optionalPermanentAddressState")
    private String optionalPermanentAddressState;
    /**
     * False when the key is absent; it is only stored, and no logic here ties it to whether the
     * two sets match.
     */
    @SerializedName("sameAddressFlag")
    private boolean sameAddressFlag;
    @SerializedName("correspondingAddressPostcode")
    private AddressPostcode correspondingAddressPostcode;
    @SerializedName("optionalCorrespondingAddressPostcode")
    private String optionalCorrespondingAddressPostcode;
    /**
     * Free-text type label; no values are checked or enumerated in this class.
     */
    @SerializedName("addressType")
    private String addressType;
    @SerializedName("optionalCorrespondingAddressState")
    private String optionalCorrespondingAddressState;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCorrespondingAddress1() {
        return correspondingAddress1;
    }

    public String getCorrespondingAddress2() {
        return correspondingAddress2;
    }

    public String getCorrespondingAddress3() {
        return correspondingAddress3;
    }

    /**
     * Returns the field's own AddressCity reference, so the caller shares that object with this
     * address.
     */
    public AddressCity getCorrespondingAddressCity() {
        return correspondingAddressCity;
    }

    public AddressCountry getCorrespondingAddressCountry() {
        return correspondingAddressCountry;
    }

    public String getCorrespondingAddressHomePhoneNo() {
        return correspondingAddressHomePhoneNo;
    }

    public AddressPostcode getCorrespondingAddressPostcode() {
        return correspondingAddressPostcode;
    }

    public AddressState getCorrespondingAddressState() {
        return correspondingAddressState;
    }

    /**
     * The optional getters return only the plain-string values; they do not fall back to the
     * matching object-typed field when null.
     */
    public String getOptionalCorrespondingAddressCity() {
        return optionalCorrespondingAddressCity;
    }

    public String getOptionalCorrespondingAddressPostcode() {
        return optionalCorrespondingAddressPostcode;
    }

    public String getOptionalCorrespondingAddressState() {
        return optionalCorrespondingAddressState;
    }

    public String getOptionalPermanentAddressCity() {
        return optionalPermanentAddressCity;
    }

    public String getOptionalPermanentAddressPostcode() {
        return optionalPermanentAddressPostcode;
    }

    public String getOptionalPermanentAddressState() {
        return optionalPermanentAddressState;
    }

    public String getPermanentAddress1() {
        return permanentAddress1;
    }

    public String getPermanentAddress2() {
        return permanentAddress2;
    }

    public String getPermanentAddress3() {
        return permanentAddress3;
    }

    /**
     * Can return null when the JSON lacked this key or held null for it.
     */
    public AddressCity getPermanentAddressCity() {
        return permanentAddressCity;
    }

    public AddressCountry getPermanentAddressCountry() {
        return permanentAddressCountry;
    }

    public String getPermanentAddressHomePhoneNo() {
        return permanentAddressHomePhoneNo;
    }

    public AddressPostcode getPermanentAddressPostcode() {
        return permanentAddressPostcode;
    }

    public AddressState getPermanentAddressState() {
        return permanentAddressState;
    }

    /**
     * Reports the stored flag; it does not compare the permanent and corresponding fields.
     */
    public boolean isSameAddressFlag() {
        return sameAddressFlag;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Setters overwrite without validation; passing null clears the field.
     */
    public void setCorrespondingAddress1(String correspondingAddress1) {
        this.correspondingAddress1 = correspondingAddress1;
    }

    public void setCorrespondingAddress2(String correspondingAddress2) {
        this.correspondingAddress2 = correspondingAddress2;
    }

    public void setCorrespondingAddress3(String correspondingAddress3) {
        this.correspondingAddress3 = correspondingAddress3;
    }

    /**
     * Stores the given reference itself, so if that AddressCity object is changed later,
     * getCorrespondingAddressCity shows the change.
     */
    public void setCorrespondingAddressCity(AddressCity correspondingAddressCity) {
        this.correspondingAddressCity = correspondingAddressCity;
    }

    public void setCorrespondingAddressCountry(AddressCountry correspondingAddressCountry) {
        this.correspondingAddressCountry = correspondingAddressCountry;
    }

    public void setCorrespondingAddressHomePhoneNo(String correspondingAddressHomePhoneNo) {
        this.correspondingAddressHomePhoneNo = correspondingAddressHomePhoneNo;
    }

    public void setCorrespondingAddressPostcode(AddressPostcode correspondingAddressPostcode) {
        this.correspondingAddressPostcode = correspondingAddressPostcode;
    }

    public void setCorrespondingAddressState(AddressState correspondingAddressState) {
        this.correspondingAddressState = correspondingAddressState;
    }

    /**
     * Setting an optional string leaves its typed counterpart untouched, and the reverse is also
     * true, so a caller updating one must update the other itself if both are used.
     */
    public void setOptionalCorrespondingAddressCity(String optionalCorrespondingAddressCity) {
        this.optionalCorrespondingAddressCity = optionalCorrespondingAddressCity;
    }

    public void setOptionalCorrespondingAddressPostcode(String optionalCorrespondingAddressPostcode) {
        this.optionalCorrespondingAddressPostcode = optionalCorrespondingAddressPostcode;
    }

    public void setOptionalCorrespondingAddressState(String optionalCorrespondingAddressState) {
        this.optionalCorrespondingAddressState = optionalCorrespondingAddressState;
    }

    public void setOptionalPermanentAddressCity(String optionalPermanentAddressCity) {
        this.optionalPermanentAddressCity = optionalPermanentAddressCity;
    }

    public void setOptionalPermanentAddressPostcode(String optionalPermanentAddressPostcode) {
        this.optionalPermanentAddressPostcode = optionalPermanentAddressPostcode;
    }

    public void setOptionalPermanentAddressState(String optionalPermanentAddressState) {
        this.optionalPermanentAddressState = optionalPermanentAddressState;
    }

    /**
     * The three permanent text fields are set one at a time; no method joins them into a single
     * address string.
     */
    public void setPermanentAddress1(String permanentAddress1) {
        this.permanentAddress1 = permanentAddress1;
    }

    public void setPermanentAddress2(String permanentAddress2) {
        this.permanentAddress2 = permanentAddress2;
    }

    public void setPermanentAddress3(String permanentAddress3) {
        this.permanentAddress3 = permanentAddress3;
    }

    public void setPermanentAddressCity(AddressCity permanentAddressCity) {
        this.permanentAddressCity = permanentAddressCity;
    }

    public void setPermanentAddressCountry(AddressCountry permanentAddressCountry) {
        this.permanentAddressCountry = permanentAddressCountry;
    }

    public void setPermanentAddressHomePhoneNo(String permanentAddressHomePhoneNo) {
        this.permanentAddressHomePhoneNo = permanentAddressHomePhoneNo;
    }

    /**
     * Replaces only the permanent postcode object; optionalPermanentAddressPostcode keeps its
     * prior value.
     */
    public void setPermanentAddressPostcode(AddressPostcode permanentAddressPostcode) {
        this.permanentAddressPostcode = permanentAddressPostcode;
    }

    public void setPermanentAddressState(AddressState permanentAddressState) {
        this.permanentAddressState = permanentAddressState;
    }

    /**
     * Changing this flag alone does not copy or clear either address set.
     */
    public void setSameAddressFlag(boolean sameAddressFlag) {
        this.sameAddressFlag = sameAddressFlag;
    }
}
