/*
 * Carries a decoded FAQ reply: status code, type and description strings together with "faqList",
 * an array of FaqListItem entries.
 */
package malaysia.gov.my.gosgstag.APIDataResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.models.FaqListItem;

public class FAQResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("type")
    private String type;

    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * The Java field name matches the JSON key here, so the annotation only keeps the key fixed if
     * the field is ever renamed.
     */
    @SerializedName("faqList")
    private ArrayList<FaqListItem> faqList;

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
     * Returns null, not an empty list, when the reply carried no "faqList".
     */
    public ArrayList<FaqListItem> getFaqList() {
        return faqList;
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

    public void setFaqList(ArrayList<FaqListItem> faqList) {
        this.faqList = faqList;
    }
}
