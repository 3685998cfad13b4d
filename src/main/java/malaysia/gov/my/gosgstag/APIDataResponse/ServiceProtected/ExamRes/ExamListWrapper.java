/*
 * Wraps one JSON response of exam entries: Gson fills data with ExamItem objects and keeps the
 * year bounds and record total as text.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExamListWrapper {
    /**
     * getData returns this same list, not a copy, so changes a caller makes show up in the
     * wrapper; it is null when the response has no data key.
     */
    @SerializedName("data")
    private ArrayList<ExamItem> data;
    @SerializedName("exam_current_year")
    private String exam_current_year;
    @SerializedName("exam_start_year")
    private String exam_start_year;
    /**
     * total_record is text, and nothing here ties it to data.size().
     */
    @SerializedName("total_record")
    private String total_record;

    public ArrayList<ExamItem> getData() {
        return data;
    }

    public String getExam_current_year() {
        return exam_current_year;
    }

    public String getExam_start_year() {
        return exam_start_year;
    }

    public String getTotal_record() {
        return total_record;
    }

    public void setData(ArrayList<ExamItem> data) {
        this.data = data;
    }

    public void setExam_current_year(String exam_current_year) {
        this.exam_current_year = exam_current_year;
    }

    public void setExam_start_year(String exam_start_year) {
        this.exam_start_year = exam_start_year;
    }

    public void setTotal_record(String total_record) {
        this.total_record = total_record;
    }

}
