/*
 * Holds one poll answer choice, either parsed by Gson or built directly from an id and answer
 * text, along with its result and selans values.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

public class PollAnswerEntry {
    @SerializedName("answer") private String answer;
    @SerializedName("id") private String id;
    @SerializedName("result") private String result;
    @SerializedName("selans") private String selans;

    /**
     * Sets only the id and the answer, so result and selans stay null until they are set.
     */
    public PollAnswerEntry(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public String getAnswer() {
        // Both null and the empty string come back as "", so the result is never null.
        return answer != null && ! answer.equals("") ? answer : "";
    }

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }

    public String getSelans() {
        return selans;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSelans(String selans) {
        this.selans = selans;
    }
}
