/*
 * Holds one family-member record that Gson maps to and from JSON. Each annotated field is bound to
 * the key named in its @SerializedName. The lookup-style attributes (religion, race, gender, birth
 * country and state, user type, family relationship) are kept as small nested objects, so they
 * appear in the JSON as nested objects that each carry a code, for example "religion":
 * {"religionCode": ...}. Callers fill the record through the setters or the nested types' code
 * constructors, and the getters hand the stored values back with no checks or conversion.
 * Primitive fields can't be null, so id, active and okuStatus are always written, as 0 or false
 * when unset, while unset String and object fields are left out under Gson's default of skipping
 * nulls.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile;

import com.google.gson.annotations.SerializedName;

public class AddMemberPayload {

    /**
     * A long, so a missing id key reads back as 0, and an object whose id was never set still
     * writes "id": 0.
     */
    @SerializedName("id")
    private long id;

    private int num;

    @SerializedName("email")
    private String email;

    @SerializedName("identificationNo")
    private String identificationNo;

    @SerializedName("mobilePhoneNo")
    private String mobilePhoneNo;

    @SerializedName("passportNo")
    private String passportNo;

    @SerializedName("passportCountry")
    private String passportCountry;

    /**
     * Primitive boolean, so a missing key reads as false and there is no way to send "no value";
     * the JSON always carries true or false.
     */
    @SerializedName("active")
    private boolean active;

    @SerializedName("fullName")
    private String fullName;

    /**
     * Kept as a String, so Gson passes the date text through untouched; its format is whatever the
     * caller or the server supplies.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    /**
     * A nested object rather than a bare code. Built with new UserType(c), it writes "userType":
     * {"userTypeCode": c}, and the inner userType stays null, so Gson omits it.
     */
    @SerializedName("userType")
    private UserType userType;

    @SerializedName("birthCountry")
    private Country birthCountry;

    @SerializedName("gender")
    private Gender gender;

    @SerializedName("birthCertificate")
    private String birthCertificate;

    @SerializedName("religion")
    private Religion religion;

    @SerializedName("familyRelationship")
    private FamilyRel familyRelationship;

    @SerializedName("birthState")
    private BirthState birthState;

    @SerializedName("race")
    private Race race;

    @SerializedName("okuRegistrationNo")
    private String okuRegistrationNo;

    /**
     * A boolean here, unlike the text okuStatus in OkuResource; a missing key gives false.
     */
    @SerializedName("okuStatus")
    private boolean okuStatus;

    @SerializedName("familyMembersStatusJustification")
    private String familyMembersStatusJustification;

    public String getBirthCertificate() {
        return birthCertificate;
    }

    public Country getBirthCountry() {
        return birthCountry;
    }

    public BirthState getBirthState() {
        return birthState;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyMembersStatusJustification() {
        return familyMembersStatusJustification;
    }

    public FamilyRel getFamilyRelationship() {
        return familyRelationship;
    }

    public String getFullName() {
        return fullName;
    }

    public Gender getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo;
    }

    public int getNum() {
        return num;
    }

    public String getOkuRegistrationNo() {
        return okuRegistrationNo;
    }

    public String getPassportCountry() {
        return passportCountry;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public Race getRace() {
        return race;
    }

    public Religion getReligion() {
        return religion;
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isOkuStatus() {
        return okuStatus;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBirthCertificate(String birthCertificate) {
        this.birthCertificate = birthCertificate;
    }

    public void setBirthCountry(Country birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setBirthState(BirthState birthState) {
        this.birthState = birthState;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyMembersStatusJustification(String familyMembersStatusJustification) {
        this.familyMembersStatusJustification = familyMembersStatusJustification;
    }

    public void setFamilyRelationship(FamilyRel familyRelationship) {
        this.familyRelationship = familyRelationship;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setMobilePhoneNo(String mobilePhoneNo) {
        this.mobilePhoneNo = mobilePhoneNo;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOkuRegistrationNo(String okuRegistrationNo) {
        this.okuRegistrationNo = okuRegistrationNo;
    }

    public void setOkuStatus(boolean okuStatus) {
        this.okuStatus = okuStatus;
    }

    public void setPassportCountry(String passportCountry) {
        this.passportCountry = passportCountry;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public void setReligion(Religion religion) {
        this.religion = religion;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     * Wraps a single religionCode. It declares both an empty constructor and a code-taking one, as
     * Race does.
     */
    public static class Religion {
        @SerializedName("religionCode")
        private String religionCode;

        /**
         * Leaves religionCode null, so until a code is set this writes as an empty object {} under
         * Gson's default null handling.
         */
        public Religion() {

        }

        public String getReligionCode() {
            return religionCode;
        }

        public void setReligionCode(String religionCode) {
            this.religionCode = religionCode;
        }

        /**
         * Goes through the setter, so the constructor and setReligionCode store the code the same
         * way.
         */
        public Religion(String religionCode) {
            setReligionCode(religionCode);
        }
    }

    /**
     * Same shape as Religion, with the code under raceCode, so new Race(c) writes {"raceCode": c}.
     */
    public static class Race {
        @SerializedName("raceCode")
        private String raceCode;

        public Race() {

        }

        public String getRaceCode() {
            return raceCode;
        }

        public void setRaceCode(String raceCode) {
            this.raceCode = raceCode;
        }

        public Race(String raceCode) {
            setRaceCode(raceCode);
        }
    }

    /**
     * Unlike Religion and Race, declares only the code-taking constructor, so Java callers must
     * supply a genderCode to create one.
     */
    public static class Gender {
        @SerializedName("genderCode")
        private String genderCode;

        public String getGenderCode() {
            return genderCode;
        }

        public void setGenderCode(String genderCode) {
            this.genderCode = genderCode;
        }

        public Gender(String genderCode) {
            setGenderCode(genderCode);
        }
    }

    /**
     * The birth country is identified by countryId, so new Country(c) writes {"countryId": c}.
     * Only the code-taking constructor exists.
     */
    public static class Country {
        @SerializedName("countryId")
        private String countryId;

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public Country(String countryId) {
            setCountryId(countryId);
        }
    }

    /**
     * Writes {"stateId": c} for new BirthState(c). Only the code-taking constructor exists.
     */
    public static class BirthState {
        @SerializedName("stateId")
        private String stateId;

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public BirthState(String stateId) {
            setStateId(stateId);
        }
    }

    /**
     * Carries two independently mapped keys, userType and userTypeCode, inside the outer userType
     * key.
     */
    public static class UserType {
        @SerializedName("userType")
        private String userType;

        @SerializedName("userTypeCode")
        private String userTypeCode;

        public String getUserType() {
            return userType;
        }

        public String getUserTypeCode() {
            return userTypeCode;
        }

        /**
         * Sets only userTypeCode. The userType text stays null until setUserType is called, and it
         * is left out of the JSON until then.
         */
        public UserType(String userTypeCode) {
            setUserTypeCode(userTypeCode);
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserTypeCode(String userTypeCode) {
            this.userTypeCode = userTypeCode;
        }
    }

    /**
     * Uses the plain key code rather than a prefixed name like the other nested types, so new
     * FamilyRel(c) writes {"code": c}.
     */
    public static class FamilyRel {
        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public FamilyRel(String code) {
            setCode(code);
        }
    }
}
