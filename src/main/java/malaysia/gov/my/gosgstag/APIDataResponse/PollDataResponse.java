/*
 * Gson target for a poll data reply: status code, type and description strings plus
 * "pollQuestionListDto", an array of PollQuestionEntry objects.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.PollQuestionEntry;

public class PollDataResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * Field and JSON key share the name, so if the field is renamed the annotation must stay as is
     * to go on matching the reply.
     */
    @SerializedName("pollQuestionListDto")
    private ArrayList<PollQuestionEntry> pollQuestionListDto;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Returns the stored list itself, or null when the reply had no such key.
     */
    public ArrayList<PollQuestionEntry> getPollQuestionListDto() {
        return pollQuestionListDto;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setPollQuestionListDto(ArrayList<PollQuestionEntry> pollQuestionListDto) {
        this.pollQuestionListDto = pollQuestionListDto;
    }
}
