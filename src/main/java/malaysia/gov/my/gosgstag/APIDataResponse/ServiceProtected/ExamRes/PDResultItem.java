package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One subject of a PD (SAPS) result: its name, its teacher and one PDResultItemRes per exam
 * session. A missing key leaves its field null.
 */
public class PDResultItem {

    @SerializedName("subjectName")
    private String subjectName;

    @SerializedName("teacherName")
    private String teacherName;

    @SerializedName("results")
    private ArrayList<PDResultItemRes> results;

    public ArrayList<PDResultItemRes> getResults() {
        return results;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
