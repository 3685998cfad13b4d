/*
 * Holds one language id, which Gson writes and reads under the key "languageId".
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

class FeedbackLanguage {
    @SerializedName("languageId")
    private int languageId;

    public FeedbackLanguage(int languageId) {
        this.languageId = languageId;
    }
}
