package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

/**
 * The language object of a feedback page, as the server sends it.
 */
public class MyLang {
    @SerializedName("languageId")
    private int languageId;

    public int getLanguageId() {
        return languageId;
    }
}
