/*
 * Holds one family member record from JSON, decoded by Gson via @SerializedName keys, with several
 * fields typed by nested classes of AddMemberPayload and by FamilyRelation. Five getters, for
 * birth certificate, email, identification number, mobile phone and passport number, turn a null
 * field into an empty string, so callers can use them in text or string calls without a null
 * check; every other getter returns the stored value, null included. Setters store values as
 * given, so a null set through them still reads back as an empty string from those five getters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.AddMemberPayload;

public class FamilyMemberItem {
    /**
     * Boolean fields default to false when their key is missing from the JSON, so isActive,
     * isDecease and the other is-getters cannot tell absent from false.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("birthCertificate")
    private String birthCertificate;
    /**
     * Unlike the five text getters, getBirthCountry and the other object getters return null when
     * their key is absent, so callers must check before reading inside them.
     */
    @SerializedName("birthCountry")
    private AddMemberPayload.Country birthCountry;
    @SerializedName("birthState")
    private AddMemberPayload.BirthState birthState;
    /**
     * bloodType and blood_type_id are two separate keys; nothing here keeps them consistent.
     */
    @SerializedName("bloodType")
    private String bloodType;
    @SerializedName("blood_type_id")
    private String blood_type_id;
    /**
     * bmiValue, height and weight are stored as text and are not computed or checked against each
     * other here.
     */
    @SerializedName("bmiValue")
    private String bmiValue;
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("decease")
    private boolean decease;
    @SerializedName("email")
    private String email;
    @SerializedName("familyMembersStatusJustification")
    private String familyMembersStatusJustification;
    @SerializedName("familyRelationship")
    private FamilyRelation familyRelationship;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("gender")
    private AddMemberPayload.Gender gender;
    @SerializedName("height")
    private String height;
    /**
     * A missing id key leaves 0, since the field is a primitive long.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("identificationNo")
    private String identificationNo;
    /**
     * The field is named isOku, so its getter is isOku() and its setter is setOku, not setIsOku; a
     * library that reads bean properties rather than fields would see the property as oku, while
     * Gson uses the key given here.
     */
    @SerializedName("isOku")
    private boolean isOku;
    @SerializedName("mobilePhoneNo")
    private String mobilePhoneNo;
    @SerializedName("myidentityCitizen")
    private boolean myidentityCitizen;
    @SerializedName("myidentityVerified")
    private boolean myidentityVerified;
    @SerializedName("nationality")
    private String nationality;

    private int num;
    @SerializedName("okuRegistrationNo")
    private String okuRegistrationNo;
    @SerializedName("okuStatus")
    private String okuStatus;
    @SerializedName("okuType")
    private String okuType;
    @SerializedName("okuVerified")
    private boolean okuVerified;
    @SerializedName("passportCountry")
    private String passportCountry;
    @SerializedName("passportNo")
    private String passportNo;
    @SerializedName("race")
    private AddMemberPayload.Race race;
    @SerializedName("religion")
    private AddMemberPayload.Religion religion;
    @SerializedName("userType")
    private AddMemberPayload.UserType userType;
    @SerializedName("weight")
    private String weight;

    public String getBirthCertificate() {
        // A null birthCertificate reads as an empty string here, while setBirthCertificate and
        // Gson still store the null itself.
        if (birthCertificate == null) {
            return "";
        } else {
            return birthCertificate;
        }
    }

    public AddMemberPayload.Country getBirthCountry() {
        return birthCountry;
    }

    public AddMemberPayload.BirthState getBirthState() {
        return birthState;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getBlood_type_id() {
        return blood_type_id;
    }

    public String getBmiValue() {
        return bmiValue;
    }

    /**
     * dateOfBirth is returned as the raw JSON text; no date parsing happens here.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }


    public String getEmail() {
        // Same null-to-empty rule as getBirthCertificate; the field keeps its null.
        if (email == null) {
            return "";
        } else {
            return email;
        }
    }

    public String getFamilyMembersStatusJustification() {
        return familyMembersStatusJustification;
    }

    public FamilyRelation getFamilyRelationship() {
        return familyRelationship;
    }

    public String getFullName() {
        return fullName;
    }

    public AddMemberPayload.Gender getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getIdentificationNo() {
        // Returns an empty string, not null, when the JSON had no identificationNo, so an empty
        // result can mean absent or a blank value sent as such.
        if (identificationNo == null) {
            return "";
        } else {
            return identificationNo;
        }
    }

    public String getMobilePhoneNo() {
        // Same rule: null becomes an empty string.
        if (mobilePhoneNo == null) {
            return "";
        } else {
            return mobilePhoneNo;
        }
    }


    public String getNationality() {
        return nationality;
    }

    public int getNum() {
        return num;
    }

    public String getOkuRegistrationNo() {
        return okuRegistrationNo;
    }

    public String getOkuStatus() {
        return okuStatus;
    }

    public String getOkuType() {
        return okuType;
    }

    public String getPassportCountry() {
        return passportCountry;
    }

    public String getPassportNo() {
        // passportNo follows the same null-to-empty rule, but getPassportCountry beside it returns
        // null when its key is missing.
        if (passportNo == null) {
            return "";
        } else {
            return passportNo;
        }
    }

    public AddMemberPayload.Race getRace() {
        return race;
    }

    public AddMemberPayload.Religion getReligion() {
        return religion;
    }

    public AddMemberPayload.UserType getUserType() {
        return userType;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDecease() {
        return decease;
    }

    public boolean isMyidentityCitizen() {
        return myidentityCitizen;
    }

    public boolean isMyidentityVerified() {
        return myidentityVerified;
    }

    /**
     * Reads the isOku field; okuVerified, okuStatus and okuType are separate keys and are not
     * derived from it.
     */
    public boolean isOku() {
        return isOku;
    }

    public boolean isOkuVerified() {
        return okuVerified;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBirthCertificate(String birthCertificate) {
        this.birthCertificate = birthCertificate;
    }

    public void setBirthCountry(AddMemberPayload.Country birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setBirthState(AddMemberPayload.BirthState birthState) {
        this.birthState = birthState;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setBlood_type_id(String blood_type_id) {
        this.blood_type_id = blood_type_id;
    }

    public void setBmiValue(String bmiValue) {
        this.bmiValue = bmiValue;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDecease(boolean decease) {
        this.decease = decease;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyMembersStatusJustification(String familyMembersStatusJustification) {
        this.familyMembersStatusJustification = familyMembersStatusJustification;
    }

    public void setFamilyRelationship(FamilyRelation familyRelationship) {
        this.familyRelationship = familyRelationship;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(AddMemberPayload.Gender gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * setId takes a long, matching the primitive field, so it cannot record a missing id except as
     * 0.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setMobilePhoneNo(String mobilePhoneNo) {
        this.mobilePhoneNo = mobilePhoneNo;
    }

    public void setMyidentityCitizen(boolean myidentityCitizen) {
        this.myidentityCitizen = myidentityCitizen;
    }

    public void setMyidentityVerified(boolean myidentityVerified) {
        this.myidentityVerified = myidentityVerified;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Assigns the isOku field; the parameter is named oku, so no this qualifier is needed.
     */
    public void setOku(boolean oku) {
        isOku = oku;
    }

    public void setOkuRegistrationNo(String okuRegistrationNo) {
        this.okuRegistrationNo = okuRegistrationNo;
    }

    public void setOkuStatus(String okuStatus) {
        this.okuStatus = okuStatus;
    }

    public void setOkuType(String okuType) {
        this.okuType = okuType;
    }

    public void setOkuVerified(boolean okuVerified) {
        this.okuVerified = okuVerified;
    }

    public void setPassportCountry(String passportCountry) {
        this.passportCountry = passportCountry;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setRace(AddMemberPayload.Race race) {
        this.race = race;
    }

    public void setReligion(AddMemberPayload.Religion religion) {
        this.religion = religion;
    }

    public void setUserType(AddMemberPayload.UserType userType) {
        this.userType = userType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
