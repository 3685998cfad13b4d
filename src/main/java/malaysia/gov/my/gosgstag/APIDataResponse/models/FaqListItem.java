package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.a.c_2;

/**
 * One FAQ entry. There is no constructor, so every field starts null.
 */
public class FaqListItem {
    @c_2("faqId")
    private String faqId;
    @c_2("faqCode")
    private String faqCode;
    @c_2("faqQuestion")
    private String faqQuestion;
    @c_2("faqAnswer")
    private String faqAnswer;
    /**
     * faqSort is a string, so comparing it as text puts "10" before "9". Ordering by it needs a
     * numeric parse first.
     */
    @c_2("faqSort")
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
