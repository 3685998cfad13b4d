/*
 * Holds the sender details of an inbox entry as Gson builds them from JSON, with each annotated
 * field filled from the key of the same name; InboxListItem keeps one as its fromUser. Most
 * getters hand back the stored value unchanged. getDateOfBirth is the exception: the stored string
 * is read as epoch milliseconds and formatted as a day/month/year date. The field num has no
 * annotation, so under Gson's default naming it is matched by its own field name.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FromUserItem {

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("fullName")
    private String fullName;

    @SerializedName("identificationNo")
    private String identificationNo;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mobilePhoneNo")
    private String mobilePhoneNo;

    /**
     * No JSON key is declared here, so this stays 0 unless the reply has a num key or setNum is
     * called.
     */
    private int num;

    @SerializedName("passportNo")
    private String passportNo;

    @SerializedName("pid")
    private String pid;

    @SerializedName("userId")
    private String userId;

    public String getDateOfBirth() {
        // A new formatter is built on each call, so no formatter state is shared between calls.
        // dateOfBirth must be a decimal count of epoch milliseconds; null or non-numeric text
        // makes Long.parseLong throw NumberFormatException. The formatter uses the device's
        // default time zone, so "0" gives 01/01/1970 in any zone east of UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(dateOfBirth));
        return sdf.format(cal.getTime());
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

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo;
    }

    public int getNum() {
        return num;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getPid() {
        return pid;
    }

    public String getUserId(){
        return userId;
    }

    /**
     * Stores the raw text that getDateOfBirth later parses, so the getter does not return the
     * setter's input: setting "0" reads back as a formatted date.
     */
    public void setDateOfBirth(String dob) {
        this.dateOfBirth = dob;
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

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhoneNo(String mobileNo) {
        this.mobilePhoneNo = mobileNo;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPassportNo(String passNo) {
        this.passportNo = passNo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
