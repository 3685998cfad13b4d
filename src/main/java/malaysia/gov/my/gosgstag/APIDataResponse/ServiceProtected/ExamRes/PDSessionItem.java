/*
 * Holds one session entry of the JSON that PDResultWrapper lists under its session key, with Gson
 * filling each field from the key in its SerializedName annotation. Every field is a String, so
 * marks, counts and dates keep the exact text received. All getters return the stored text
 * unchanged except getTotalSubject, which computes a new value on each call and leaves the field
 * as it was.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class PDSessionItem {

    /**
     * Stored as received and changed only on the way out, so setTotalSubject("5") followed by
     * getTotalSubject gives "6", not the text that was set.
     */
    @SerializedName("totalSubject")
    private String totalSubject;

    @SerializedName("teacherRemark")
    private String teacherRemark;

    @SerializedName("studentResult")
    private String studentResult;

    @SerializedName("posLevel")
    private String posLevel;

    @SerializedName("posClass")
    private String posClass;

    @SerializedName("dataDate")
    private String dataDate;

    @SerializedName("daysPresent")
    private String daysPresent;

    @SerializedName("cgpa")
    private String cgpa;

    @SerializedName("sumMark")
    private String sumMark;

    @SerializedName("maxLevel")
    private String maxLevel;

    @SerializedName("maxClass")
    private String maxClass;

    @SerializedName("perc")
    private String perc;

    @SerializedName("examAchievement")
    private String examAchievement;

    @SerializedName("examName")
    private String examName;

    @SerializedName("examType")
    private String examType;

    /*getter*/
    public String getCgpa() {
        return cgpa;
    }

    public String getDataDate() {
        return dataDate;
    }

    public String getDaysPresent() {
        return daysPresent;
    }

    public String getExamAchievement() {
        return examAchievement;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamType() {
        return examType;
    }

    public String getMaxClass() {
        return maxClass;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public String getPerc() {
        return perc;
    }

    public String getPosClass() {
        return posClass;
    }

    public String getPosLevel() {
        return posLevel;
    }

    public String getStudentResult() {
        return studentResult;
    }

    public String getSumMark() {
        return sumMark;
    }

    public String getTeacherRemark() {
        return teacherRemark;
    }

    // one more than the received count; the raw value if it is not a number
    public String getTotalSubject() {
        int convertTotalSubject = 0 ;

        try {
            // The cast applies to the parsed double before the addition and drops any fraction
            // toward zero, so "7" and "7.9" both give 8 and "-2.5" gives -1.
            convertTotalSubject = (int) Double.parseDouble(totalSubject) + 1;

        } catch (Exception e) {
            // A null field makes parseDouble throw NullPointerException and text such as "abc"
            // throws NumberFormatException; both are caught here, so the caller gets null or "abc"
            // back unchanged.
            return totalSubject;
        }

        // Concatenating with the empty string yields plain digits with no decimal part, so a
        // stored "7.0" comes back as "8".
        return "" + convertTotalSubject;
    }


    /*setter*/
    public void setCgpa(String cgpa) {
        this.cgpa = cgpa;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public void setDaysPresent(String daysPresent) {
        this.daysPresent = daysPresent;
    }

    public void setExamAchievement(String examAchievement) {
        this.examAchievement = examAchievement;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setMaxClass(String maxClass) {
        this.maxClass = maxClass;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setPerc(String perc) {
        this.perc = perc;
    }

    public void setPosClass(String posClass) {
        this.posClass = posClass;
    }

    public void setPosLevel(String posLevel) {
        this.posLevel = posLevel;
    }

    public void setStudentResult(String studentResult) {
        this.studentResult = studentResult;
    }

    public void setSumMark(String sumMark) {
        this.sumMark = sumMark;
    }

    public void setTeacherRemark(String teacherRemark) {
        this.teacherRemark = teacherRemark;
    }

    public void setTotalSubject(String totalSubject) {
        this.totalSubject = totalSubject;
    }
}
