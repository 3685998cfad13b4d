/*
 * Maps a user profile from JSON through Gson, with scalar keys in plain fields and nested objects
 * for address, image, country, user type, account status, race, religion and gender. Three getters
 * do more than return a field: getDateOfBirth formats a stored millisecond timestamp,
 * getRegistrationDate reformats yyyy-MM-dd text, and getDefaultDoB derives a birth date from the
 * first six characters of the identification number. All three emit dd/MM/yyyy using the default
 * time zone and locale. Every setter only assigns, so values set after deserialization are what
 * these getters later read.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.GenderListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.RaceListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.ReligionListItem;

public class User {
    @SerializedName("userId")
    private String userId;
    /**
     * getDefaultDoB reads characters 0 to 5 of this value as yyMMdd, so a value shorter than six
     * characters throws StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    @SerializedName("identificationNo")
    private String identificationNo;
    @SerializedName("unverifiedMobilePhoneNo")
    private String unverifiedMobilePhoneNo;
    @SerializedName("mobilePhoneNo")
    private String mobilePhoneNo;
    @SerializedName("okuType")
    private String okuType;
    @SerializedName("okuRegistrationNo")
    private String okuRegistrationNo;
    /**
     * This and the other boolean flags stay false when their keys are absent from the JSON, since
     * Gson leaves primitives at their Java default.
     */
    @SerializedName("isOku")
    private boolean isOku;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("okuStatus")
    private String okuStatus;
    @SerializedName("religion")
    private ReligionListItem religion;
    @SerializedName("agencyForwardUrl")
    private String agencyForwardUrl;
    @SerializedName("pid")
    private String pid;
    @SerializedName("isMyIdentityVerified")
    private boolean isMyIdentityVerified;
    @SerializedName("userImage")
    private UserImage userImage;
    @SerializedName("passportNo")
    private String passportNo;
    @SerializedName("unverifiedEmail")
    private String unverifiedEmail;
    @SerializedName("country")
    private Country country;
    @SerializedName("isMyIdentityCitizen")
    private boolean isMyIdentityCitizen;
    /**
     * Expected as text beginning yyyy-MM-dd; getRegistrationDate and getRegistrationDate2 both
     * parse it with that pattern.
     */
    @SerializedName("registrationDate")
    private String registrationDate;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("race")
    private RaceListItem race;
    @SerializedName("address")
    private UserAddress address;
    @SerializedName("email")
    private String email;
    @SerializedName("userType")
    private UserType userType;
    @SerializedName("isMyIdentityActive")
    private boolean isMyIdentityActive;
    @SerializedName("isMobilePhone")
    private boolean isMobilePhone;
    /**
     * Stored as the decimal text of a millisecond epoch timestamp, which getDateOfBirth hands to
     * Long.parseLong, so setDateOfBirth must be given the same kind of text.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("isEmail")
    private boolean isEmail;
    @SerializedName("gender")
    private GenderListItem gender;
    @SerializedName("accountStatus")
    private AccountStatus accountStatus;

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public UserAddress getAddress() {
        return address;
    }

    public String getAgencyForwardUrl() {
        return agencyForwardUrl;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * Converts the stored millisecond text into a day in the default time zone; for example "0"
     * gives 01/01/1970 in UTC but 31/12/1969 in a zone west of UTC. Null, empty or non-numeric
     * text throws NumberFormatException.
     */
    public String getDateOfBirth() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(dateOfBirth));
        return sdf.format(cal.getTime());
    }

    /**
     * Builds a birth date from the first six identification characters, not from the dateOfBirth
     * field; for example 850317 gives 17/03/1985. Characters that cannot be parsed as a date throw
     * ParseException.
     */
    public String getDefaultDoB() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal=Calendar.getInstance();
        // Moves the calendar back 100 years so its time can serve as the start of the two-digit
        // year window.
        cal.add(Calendar.YEAR, -100);
        // Must run before the parse on the next step, because that parse already uses this window
        // to place the two-digit year.
        sdf.set2DigitYearStart(cal.getTime());
        // The parser is lenient by default, so an out-of-range month or day rolls over rather than
        // failing; a month of 13 becomes January of the next year. The two-digit year resolves to
        // the one within the 100 years before now.
        cal.setTimeInMillis(sdf.parse(getIdentificationNo().substring(0,6)).getTime());
        // A separate dd/MM/yyyy formatter gives the same output shape as getDateOfBirth.
        return sdf2.format(cal.getTime());
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public GenderListItem getGender() {
        return gender;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo;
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

    public String getPassportNo() {
        return passportNo;
    }

    public String getPid() {
        return pid;
    }

    public RaceListItem getRace() {
        return race;
    }

    /**
     * Reorders the stored yyyy-MM-dd text into dd/MM/yyyy, for example 2020-01-31 becomes
     * 31/01/2020.
     */
    public String getRegistrationDate() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal=Calendar.getInstance();
        // DateFormat.parse(String) stops once the pattern is matched, so trailing text such as a
        // time part is ignored, while text that does not start with the pattern throws
        // ParseException; being lenient, 2020-02-30 rolls to 01/03/2020.
        cal.setTimeInMillis(sdf.parse(registrationDate).getTime());
        return sdf2.format(cal.getTime());
    }

    /**
     * Returns the same parsed day as epoch milliseconds at local midnight in the default time zone
     * instead of as text, usable for ordering or comparing registration dates.
     */
    public long getRegistrationDate2() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal=Calendar.getInstance();
        return sdf.parse(registrationDate).getTime();
    }

    public ReligionListItem getReligion() {
        return religion;
    }

    public String getUnverifiedEmail() {
        return unverifiedEmail;
    }

    public String getUnverifiedMobilePhoneNo() {
        return unverifiedMobilePhoneNo;
    }

    public String getUserId() {
        return userId;
    }

    public UserImage getUserImage() {
        return userImage;
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean isEmail() {
        return isEmail;
    }

    public boolean isMobilePhone() {
        return isMobilePhone;
    }

    public boolean isMyIdentityActive() {
        return isMyIdentityActive;
    }

    public boolean isMyIdentityCitizen() {
        return isMyIdentityCitizen;
    }

    public boolean isMyIdentityVerified() {
        return isMyIdentityVerified;
    }

    /**
     * Returns the flag as deserialized, false when the key was absent.
     */
    public boolean isOku() {
        try {
            return isOku;
        }
        catch (Exception E){
            return false;
        }
    }

    public void setAccountStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }

    public void setAgencyForwardUrl(String agencyForwardUrl) {
        this.agencyForwardUrl = agencyForwardUrl;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * No check happens here; a non-numeric value only fails later, in getDateOfBirth.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(GenderListItem gender) {
        this.gender = gender;
    }

    /**
     * Also changes what getDefaultDoB derives, since that getter reads this field rather than
     * dateOfBirth.
     */
    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Boolean setters drop the is prefix of their fields, as with setMobilePhone,
     * setMyIdentityActive and setOku.
     */
    public void setMobilePhone(boolean mobilePhone) {
        isMobilePhone = mobilePhone;
    }

    public void setMobilePhoneNo(String mobilePhoneNo) {
        this.mobilePhoneNo = mobilePhoneNo;
    }

    public void setMyIdentityActive(boolean myIdentityActive) {
        isMyIdentityActive = myIdentityActive;
    }

    public void setMyIdentityCitizen(boolean myIdentityCitizen) {
        isMyIdentityCitizen = myIdentityCitizen;
    }

    public void setMyIdentityVerified(boolean myIdentityVerified) {
        isMyIdentityVerified = myIdentityVerified;
    }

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

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRace(RaceListItem race) {
        this.race = race;
    }

    /**
     * Takes the raw yyyy-MM-dd text unchecked, so a bad value only surfaces as ParseException in
     * the registration date getters.
     */
    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setReligion(ReligionListItem religion) {
        this.religion = religion;
    }

    public void setUnverifiedEmail(String unverifiedEmail) {
        this.unverifiedEmail = unverifiedEmail;
    }

    public void setUnverifiedMobilePhoneNo(String unverifiedMobilePhoneNo) {
        this.unverifiedMobilePhoneNo = unverifiedMobilePhoneNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(UserImage userImage) {
        this.userImage = userImage;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     * Overload of setEmail: this boolean version sets the isEmail flag, while setEmail(String)
     * sets the address text, so the argument type decides which field changes.
     */
    public void setEmail(boolean email) {
        isEmail = email;
    }
}
