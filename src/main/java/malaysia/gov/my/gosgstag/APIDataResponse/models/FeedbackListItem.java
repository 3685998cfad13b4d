package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.a.c_2;

/**
 * Feedback page content with its language. There is no constructor, so every field starts null.
 */
public class FeedbackListItem {
    @c_2("feedbackPageId")
    private String feedbackPageId;
    @c_2("feedbackPageMainUrlCode")
    private String feedbackPageMainUrlCode;
    @c_2("feedbackPageMainTitle")
    private String feedbackPageMainTitle;
    @c_2("feedbackPageMainDescription")
    private String feedbackPageMainDescription;
    /**
     * Holds HTML exactly as received; nothing in this class escapes or checks it.
     */
    @c_2("feedbackContentPageHtml")
    private String feedbackContentPageHtml;
    @c_2("language")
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
     * Requires language to be set; a null language makes this throw NullPointerException.
     * getLanguage instead returns the object itself and may return null.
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
