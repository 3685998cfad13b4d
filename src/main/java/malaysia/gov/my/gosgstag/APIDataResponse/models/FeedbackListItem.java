/*
 * Gson-mapped feedback page description: id, URL code, title, description, page HTML and a nested
 * MyLang language record. All text fields are returned exactly as received. getMyLang reaches into
 * the language object for its numeric id, so it depends on the "language" key being present in the
 * response.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class FeedbackListItem {
    @SerializedName("feedbackPageId")
    private String feedbackPageId;
    @SerializedName("feedbackPageMainUrlCode")
    private String feedbackPageMainUrlCode;
    @SerializedName("feedbackPageMainTitle")
    private String feedbackPageMainTitle;
    @SerializedName("feedbackPageMainDescription")
    private String feedbackPageMainDescription;
    /**
     * Holds raw HTML as sent by the server, passed on unchanged.
     */
    @SerializedName("feedbackContentPageHtml")
    private String feedbackContentPageHtml;
    @SerializedName("language")
    private MyLang language;

    public String getFeedbackContentPageHtml() {
        return feedbackContentPageHtml;
    }

    public String getFeedbackPageId() {
        return feedbackPageId;
    }

    public String getFeedbackPageMainDescription() {
        return feedbackPageMainDescription;
    }

    public String getFeedbackPageMainTitle() {
        return feedbackPageMainTitle;
    }

    public String getFeedbackPageMainUrlCode() {
        return feedbackPageMainUrlCode;
    }

    public MyLang getLanguage() {
        return language;
    }

    /**
     * Reads through language without a null check, so it throws NullPointerException when
     * "language" was missing from the JSON or setLanguage(null) was called; use getLanguage first
     * if that can happen.
     */
    public int getMyLang() {
        return language.getLanguageId();
    }

    public void setFeedbackContentPageHtml(String feedbackContentPageHtml) {
        this.feedbackContentPageHtml = feedbackContentPageHtml;
    }

    public void setFeedbackPageId(String feedbackPageId) {
        this.feedbackPageId = feedbackPageId;
    }

    public void setFeedbackPageMainDescription(String feedbackPageMainDescription) {
        this.feedbackPageMainDescription = feedbackPageMainDescription;
    }

    public void setFeedbackPageMainTitle(String feedbackPageMainTitle) {
        this.feedbackPageMainTitle = feedbackPageMainTitle;
    }

    public void setFeedbackPageMainUrlCode(String feedbackPageMainUrlCode) {
        this.feedbackPageMainUrlCode = feedbackPageMainUrlCode;
    }

    public void setLanguage(MyLang language) {
        this.language = language;
    }
}
