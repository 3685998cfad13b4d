/*
 * Holds one JSON reply decoded by Gson: a status code, a type tag and a list of letter strings,
 * each read into the field whose @SerializedName matches the JSON key.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllLettersResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    /**
     * Stays null if the reply has no "letters" key.
     */
    @SerializedName("letters")
    private ArrayList<String> letters;

    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getLetters() {
        return letters;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLetters(ArrayList<String> letters) {
        this.letters = letters;
    }
}
