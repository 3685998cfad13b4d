/*
 * Gson-mapped FAQ entry with id, code, question, answer and sort key, all kept as the strings
 * received under their annotated JSON keys. Nothing is derived or checked; fields stay null when
 * the response omits them. Because faqSort is text, ordering entries by plain String comparison
 * puts "10" before "9", unlike numeric order.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class FaqListItem {
    @SerializedName("faqId")
    private String faqId;
    @SerializedName("faqCode")
    private String faqCode;
    @SerializedName("faqQuestion")
    private String faqQuestion;
    @SerializedName("faqAnswer")
    private String faqAnswer;
    /**
     * Stored as a string; any numeric ordering requires the caller to parse it.
     */
    @SerializedName("faqSort")
    private String faqSort;

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public String getFaqCode() {
        return faqCode;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getFaqSort() {
        return faqSort;
    }

    public void setFaqAnswer(String faqAnswer) {
        this.faqAnswer = faqAnswer;
    }

    public void setFaqCode(String faqCode) {
        this.faqCode = faqCode;
    }

    public void setFaqId(String faqId) {
        this.faqId = faqId;
    }

    public void setFaqQuestion(String faqQuestion) {
        this.faqQuestion = faqQuestion;
    }

    public void setFaqSort(String faqSort) {
        this.faqSort = faqSort;
    }
}
