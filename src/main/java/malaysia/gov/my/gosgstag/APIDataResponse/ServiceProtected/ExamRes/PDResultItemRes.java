/*
 * Holds one exam result row from JSON, decoded by Gson into four strings keyed by @SerializedName
 * names equal to the fields, with plain getters and setters.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class PDResultItemRes {

    @SerializedName("examCode")
    private String examCode;
    @SerializedName("examName")
    private String examName;
    @SerializedName("gred")
    private String gred;
    /**
     * mark is text, so a numeric score needs parsing before comparison, and a missing key reads
     * back as null.
     */
    @SerializedName("mark")
    private String mark;


    public String getExamCode() {
        return examCode;
    }

    public String getExamName() {
        return examName;
    }

    public String getGred() {
        return gred;
    }

    public String getMark() {
        return mark;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setGred(String gred) {
        this.gred = gred;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
