/*
 * Holds one submission row from a JSON list, mapped by Gson through @SerializedName keys that
 * match the field names. Every getter returns its field unchanged except getSubmissionDatetime,
 * which parses the stored text as a number and renders it as a display string; setters store
 * values without checks.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ApplicationMngt;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class AppListItem {

    @SerializedName("agencyCode")
    private String agencyCode;
    @SerializedName("agencyName")
    private String agencyName;
    @SerializedName("agencyRefCode")
    private String agencyRefCode;
    /**
     * A missing delete key leaves this false, the Java default, so isDelete returns false for it.
     */
    @SerializedName("delete")
    private boolean delete;
    @SerializedName("identificationNo")
    private String identificationNo;
    @SerializedName("messageBM")
    private String messageBM;
    @SerializedName("messageEN")
    private String messageEN;

    private int num;
    @SerializedName("receivedDate")
    private String receivedDate;
    @SerializedName("requesterId")
    private String requesterId;
    @SerializedName("status")
    private String status;
    @SerializedName("subjectBM")
    private String subjectBM;
    @SerializedName("subjectEN")
    private String subjectEN;
    /**
     * Gson reads and writes this field directly, so serialising an instance emits the raw text,
     * not the formatted value getSubmissionDatetime returns.
     */
    @SerializedName("submissionDatetime")
    private String submissionDatetime;
    @SerializedName("submissionName")
    private String submissionName;
    @SerializedName("submissionRefno")
    private String submissionRefno;
    @SerializedName("submissionType")
    private String submissionType;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("visibility")
    private String visibility;

    public String getAgencyCode() {
        return agencyCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgencyRefCode() {
        return agencyRefCode;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getMessageBM() {
        return messageBM;
    }

    public String getMessageEN() {
        return messageEN;
    }

    public int getNum() {
        return num;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getStatus() {
        return status;
    }

    public String getSubjectBM() {
        return subjectBM;
    }

    public String getSubjectEN() {
        return subjectEN;
    }

    // submissionDatetime holds epoch milliseconds; formatted in Malaysian local time
    public String getSubmissionDatetime() {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. The quoted newline puts the date and time on separate lines, hh is the
        // 12-hour clock and aaa adds the AM or PM marker; month abbreviations follow the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy'\n'hh:mm aaa");
        // Without this the default zone of the device or JVM would apply; Kuala Lumpur is UTC+8,
        // so an instant at 16:05 UTC prints as 12:05 AM on the following day.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        Calendar cal = Calendar.getInstance();
        // Long.parseLong throws NumberFormatException when the field is null, empty or not a whole
        // number, so a row without this key fails here rather than returning null.
        cal.setTimeInMillis(Long.parseLong(submissionDatetime));
        return sdf.format(cal.getTime());
    }

    public String getSubmissionName() {
        return submissionName;
    }

    public String getSubmissionRefno() {
        return submissionRefno;
    }

    public String getSubmissionType() {
        return submissionType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getVisibility() {
        return visibility;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgencyRefCode(String agencyRefCode) {
        this.agencyRefCode = agencyRefCode;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setMessageBM(String messageBM) {
        this.messageBM = messageBM;
    }

    public void setMessageEN(String messageEN) {
        this.messageEN = messageEN;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectBM(String subjectBM) {
        this.subjectBM = subjectBM;
    }

    public void setSubjectEN(String subjectEN) {
        this.subjectEN = subjectEN;
    }

    /**
     * Expects the raw millisecond text, not the string getSubmissionDatetime produces; storing
     * that formatted string makes the next getter call throw.
     */
    public void setSubmissionDatetime(String submissionDatetime) {
        this.submissionDatetime = submissionDatetime;
    }

    public void setSubmissionName(String submissionName) {
        this.submissionName = submissionName;
    }

    public void setSubmissionRefno(String submissionRefno) {
        this.submissionRefno = submissionRefno;
    }

    public void setSubmissionType(String submissionType) {
        this.submissionType = submissionType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
