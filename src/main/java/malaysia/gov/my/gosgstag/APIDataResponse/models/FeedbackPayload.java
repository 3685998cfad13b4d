/*
 * Outgoing feedback request body serialised by Gson: the sender's name, email and message, plus
 * type, subject and language. The last three are wrapped in small nested objects rather than sent
 * as bare codes. The constructor takes the codes as plain values and builds those wrappers, so the
 * JSON takes the nested form, for example "feedbackSubject": {"feedbackSubcategoryCode": 12}. A
 * malformed subject code fails here, when the payload is built, rather than at send time.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class FeedbackPayload {
    @SerializedName("feedbackName")
    private String feedbackName;
    @SerializedName("feedbackEmail")
    private String feedbackEmail;
    @SerializedName("feedbackMessage")
    private String feedbackMessage;
    @SerializedName("feedbackType")
    private FeedbackType feedbackType;
    @SerializedName("feedbackSubject")
    private FeedbackSubject feedbackSubject;
    @SerializedName("language")
    private FeedbackLanguage language;

    /**
     * The type and subject codes arrive as strings and the language as an int. The subject string
     * goes through FeedbackSubject, which parses it as a number, so text such as "abc" throws
     * NumberFormatException from this constructor and no payload is created.
     */
    public FeedbackPayload(String feedbackName, String FeedbackEmail,
                           String FeedbackMessage, String feedbackTypeCode,
                           String feedbackSubjectCode, int langCode) {
        this.feedbackName = feedbackName;
        this.feedbackEmail = FeedbackEmail;
        this.feedbackMessage = FeedbackMessage;
        // Built through the setters, so any later change to them also affects construction.
        setFeedbackType(new FeedbackType(feedbackTypeCode));
        setFeedbackSubject(new FeedbackSubject(feedbackSubjectCode));
        setLanguage(new FeedbackLanguage(langCode));
    }

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public String getFeedbackName() {
        return feedbackName;
    }

    public FeedbackSubject getFeedbackSubject() {
        return feedbackSubject;
    }

    public FeedbackType getFeedbackType() {
        return feedbackType;
    }

    public FeedbackLanguage getLanguage() {
        return language;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }

    public void setFeedbackName(String feedbackName) {
        this.feedbackName = feedbackName;
    }

    public void setFeedbackSubject(FeedbackSubject feedbackSubject) {
        this.feedbackSubject = feedbackSubject;
    }

    public void setFeedbackType(FeedbackType feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setLanguage(FeedbackLanguage language) {
        this.language = language;
    }
}
