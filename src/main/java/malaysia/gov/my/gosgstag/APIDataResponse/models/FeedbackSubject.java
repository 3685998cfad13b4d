/*
 * Nested subject object for FeedbackPayload, visible only inside this package. It stores the
 * subject code as an int under the JSON key "feedbackSubcategoryCode", even though its accessors
 * say "subject id".
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

class FeedbackSubject {
    @SerializedName("feedbackSubcategoryCode")
    private int feedbackSubcategoryCode;

    /**
     * Parses through Double and casts, so "12" and "12.0" both give 12 and "12.9" truncates to 12.
     * null throws NullPointerException, non-numeric text throws NumberFormatException, and values
     * beyond int range are clamped by the cast.
     */
    public FeedbackSubject(String feedbackSubcategoryCode) {
        this.feedbackSubcategoryCode = (int) Double.parseDouble(feedbackSubcategoryCode);
    }

    public int getFeedbackSubjectId() {
        return feedbackSubcategoryCode;
    }

    public void setFeedbackSubjectId(int feedbackSubcategoryCode) {
        this.feedbackSubcategoryCode = feedbackSubcategoryCode;
    }
}
