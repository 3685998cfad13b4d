/*
 * Holds one poll question that Gson parses: its id, title, language, reference, an active flag and
 * the list of PollAnswerEntry choices under the answer key. Getters return the stored values
 * unchanged, so any of them can be null when the JSON lacks that key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PollQuestionEntry {
    /**
     * Gson turns the JSON array under answer into PollAnswerEntry objects, and getAnswer returns
     * this same list.
     */
    @SerializedName("answer") private ArrayList<PollAnswerEntry> answer;
    @SerializedName("lang") private String lang;
    @SerializedName("pollReference") private String pollReference;
    /**
     * The active flag is a String, not a boolean, so callers compare its text.
     */
    @SerializedName("pollsActiveFlag") private String pollsActiveFlag;
    @SerializedName("questionId") private String questionId;
    @SerializedName("questionTitle") private String questionTitle;

    public ArrayList<PollAnswerEntry> getAnswer() {
        return answer;
    }

    public String getLang() {
        return lang;
    }

    public String getPollReference() {
        return pollReference;
    }

    public String getPollsActiveFlag() {
        return pollsActiveFlag;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setAnswer(ArrayList<PollAnswerEntry> answer) {
        this.answer = answer;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPollReference(String pollReference) {
        this.pollReference = pollReference;
    }

    public void setPollsActiveFlag(String pollsActiveFlag) {
        this.pollsActiveFlag = pollsActiveFlag;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
