package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

class FeedbackType {
    @SerializedName("feedbackCategoryCode") private int feedbackCategoryCode;

    // The code is given as a decimal string and truncated to an int
    public FeedbackType(String feedbackCategoryCode) {
        // A null code throws NullPointerException and non-numeric text NumberFormatException.
        // Truncation goes toward zero: "4.9" becomes 4 and "-4.9" becomes -4.
        this.feedbackCategoryCode = (int) Double.parseDouble(feedbackCategoryCode);
    }

    public int getFeedbackTypeId() {
        return feedbackCategoryCode;
    }

    public void setFeedbackTypeId(int feedbackCategoryCode) {
        this.feedbackCategoryCode = feedbackCategoryCode;
    }
}
