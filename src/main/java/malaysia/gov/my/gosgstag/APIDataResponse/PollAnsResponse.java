/*
 * Holds a decoded poll answer reply: status code, type and description, the poll's reference,
 * question title and question id, and an "answer" array of PollAnswerEntry objects. All
 * identifiers are kept as strings, so an id sent as a JSON number arrives as its text, 12 becoming
 * "12".
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.PollAnswerEntry;

public class PollAnsResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    @SerializedName("pollReference")
    private String pollReference;

    @SerializedName("questionTitle")
    private String questionTitle;

    /**
     * Stored as text; compare it as a string or parse it, and expect null if the reply omits the
     * key.
     */
    @SerializedName("questionId")
    private String questionId;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * Singular key name but an array value; each element becomes a PollAnswerEntry in the order
     * sent.
     */
    @SerializedName("answer")
    private ArrayList<PollAnswerEntry> answer;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public String getPollReference() {
        return pollReference;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public ArrayList<PollAnswerEntry> getAnswer() {
        return answer;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPollReference(String pollReference) {
        this.pollReference = pollReference;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setAnswer(ArrayList<PollAnswerEntry> answer) {
        this.answer = answer;
    }
}
