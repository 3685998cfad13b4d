/*
 * Represents one inbox message as Gson parses it from JSON. The sender is nested as a
 * FromUserItem, and read and sent are plain flags. submissionDate is kept as raw epoch-millisecond
 * text and is only turned into display text by getSubmissionDate. num has no annotation and is
 * matched by its field name.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Inbox;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class InboxListItem {

    @SerializedName("content")
    private String content;

    @SerializedName("fromUser")
    private FromUserItem fromUser;

    @SerializedName("inboxId")
    private String inboxId;

    /**
     * No JSON key is declared here, so this stays 0 unless the reply carries a num key or setNum
     * sets it.
     */
    private int num;
    @SerializedName("placeholder")
    private String placeholder;
    @SerializedName("read")
    private boolean read;

    @SerializedName("sent")
    private boolean sent;

    @SerializedName("subject")
    private String subject;

    @SerializedName("submissionDate")
    private String submissionDate;

    public String getContent() {
        return content;
    }

    public FromUserItem getFromUser() {
        return fromUser;
    }

    public String getInboxId() {
        return inboxId;
    }

    public int getNum() {
        return num;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * The quoted '\n' in the pattern puts a line break between the date and the time, and hh plus
     * aaa give a 12-hour clock with a marker. Uppercasing runs before the replacements so that
     * lowercase markers are also caught, and it also uppercases the month: "0" gives
     * "01-JAN-1970\n08:00 AM" under an English default locale. Null or non-numeric text throws
     * NumberFormatException.
     */
    public String getSubmissionDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy'\n'hh:mm aaa");
        // The zone is fixed on the formatter, so the displayed time is the same on any device; the
        // Calendar's own zone does not change the result, because getTime yields an absolute
        // instant.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        // Create a Calendar instance
        Calendar cal = Calendar.getInstance();

        // Set the timeInMillis value
        cal.setTimeInMillis(Long.parseLong(submissionDate));
        // Malay locale markers are mapped to AM/PM
        return sdf.format(cal.getTime()).toUpperCase().replace("PTG", "PM").replace("PG", "AM");
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSent() {
        return sent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUser(FromUserItem fromUser) {
        this.fromUser = fromUser;
    }

    public void setInboxId(String inboxId) {
        this.inboxId = inboxId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Stores the raw epoch-millisecond text; getSubmissionDate returns formatted text, not this
     * value.
     */
    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }
}
