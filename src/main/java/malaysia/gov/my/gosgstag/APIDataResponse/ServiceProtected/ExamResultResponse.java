/*
 * Gathers results for several exam kinds into one reply object: each of the five wrapper fields
 * maps to its own JSON key and stays null unless the server sends that key, so a caller finds
 * which result is present by checking for non-null. Status code, status description and type
 * strings come alongside. Gson matches keys case-sensitively, which is why the mixed spellings in
 * the annotations must be kept exactly.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected;

import com.google.gson.annotations.SerializedName;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.MuetResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.SpmResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.StpmResultWrapper;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.UPKKResultWrapper;

public class ExamResultResponse {

    /**
     * Key is all lowercase muetresult, unlike spmResult and upkkResult; writing muetResult here
     * would leave the field null.
     */
    @SerializedName("muetresult")
    private MuetResultWrapper muetresult;

    /**
     * Java field name matches the JSON key penggalResult, while the wrapper type is
     * PDResultWrapper.
     */
    @SerializedName("penggalResult")
    private PDResultWrapper penggalResult;

    @SerializedName("spmResult")
    private SpmResultWrapper spmResult;

    @SerializedName("statusCode")
    private String statusCode;

    /**
     * Textual partner of statusCode, null when the reply omits it.
     */
    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * Also lowercase, stpmresult, so its getter is getStpmresult rather than a camel-cased name.
     */
    @SerializedName("stpmresult")
    private StpmResultWrapper stpmresult;

    @SerializedName("type")
    private String type;

    @SerializedName("upkkResult")
    private UPKKResultWrapper upkkResult;

    public MuetResultWrapper getMuetresult() {
        return muetresult;
    }

    public PDResultWrapper getPenggalResult() {
        return penggalResult;
    }

    public SpmResultWrapper getSpmResult() {
        return spmResult;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public StpmResultWrapper getStpmresult() {
        return stpmresult;
    }

    public String getType() {
        return type;
    }

    public UPKKResultWrapper getUpkkResult() {
        return upkkResult;
    }

    public void setMuetresult(MuetResultWrapper muetresult) {
        this.muetresult = muetresult;
    }

    public void setPenggalResult(PDResultWrapper penggalResult) {
        this.penggalResult = penggalResult;
    }

    public void setSpmResult(SpmResultWrapper spmResult) {
        this.spmResult = spmResult;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStpmresult(StpmResultWrapper stpmresult) {
        this.stpmresult = stpmresult;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpkkResult(UPKKResultWrapper upkkResult) {
        this.upkkResult = upkkResult;
    }
}
