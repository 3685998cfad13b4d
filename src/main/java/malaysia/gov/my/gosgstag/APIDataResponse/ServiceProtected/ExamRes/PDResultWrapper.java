package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PDResultWrapper {

    @SerializedName("className")
    private String className;

    @SerializedName("classTeacher")
    private String classTeacher;

    @SerializedName("session")
    private ArrayList<PDSessionItem> session;

    @SerializedName("data")
    private ArrayList<PDResultItem> data;

    @SerializedName("classLevel")
    private String classLevel;

    @SerializedName("schoolName")
    private String schoolName;

    @SerializedName("studentName")
    private String studentName;

    @SerializedName("studentKp")
    private String studentKp;

    /*getter*/
    public String getClassLevel() {
        return classLevel;
    }

    public String getClassName() {
        return className;
    }

    // capitalises each word of the name, every word followed by a space
    public String getClassTeacher() {
        // A null classTeacher is returned as is and empty words are skipped.
        // For example, "AB CD" gives "Ab Cd ".
        String teacherName = classTeacher;
        if (teacherName == null) return null;
        String[] splitName = teacherName.toLowerCase().split(" ");
        StringBuilder s = new StringBuilder();
        for (String name : splitName) {
            if (name.isEmpty()) continue;
            String cap =
                    name.substring(0, 1).toUpperCase() + name.substring(1);
            s.append(cap + " ");
        }
        teacherName = s.toString();
        return teacherName;
    }

    /**
     * The stored lists are handed back as they are, so a caller's changes alter this object.
     */
    public ArrayList<PDResultItem> getData() {
        return data;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public ArrayList<PDSessionItem> getSession() {
        return session;
    }

    // IC number without dashes is shown as XXXXXX-XX-XXXX
    public String getStudentKp() {
        String studentIc = studentKp;

        // A null value, a value holding a dash or one shorter than 8 characters is returned as is,
        // so "123456789012" becomes "123456-78-9012".
        if(studentIc == null || studentIc.length() < 8 || studentIc.contains("-")){
        }else{
            String first = studentIc.substring(0,6);
            String second = studentIc.substring(6,8);
            String third = studentIc.substring(8);
            studentIc = first+"-"+second+"-"+third;
        }
        return studentIc;
    }

    public String getStudentName() {
        // This follows the same rules as getClassTeacher: a null studentName is returned as is,
        // empty words are skipped, and the result keeps a trailing space.
        String studentName = this.studentName;
        if (studentName == null) return null;
        String[] studentSplit = studentName.toLowerCase().split(" ");
        StringBuilder finalResult = new StringBuilder();
        for (String name : studentSplit) {
            if (name.isEmpty()) continue;
            String cap =
                    name.substring(0, 1).toUpperCase() + name.substring(1);
            finalResult.append(cap + " ");
        }
        studentName = finalResult.toString();
        return studentName;
    }



    /*setter*/
    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassTeacher(String classTeacher) {
        this.classTeacher = classTeacher;
    }

    public void setData(ArrayList<PDResultItem> data) {
        this.data = data;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSession(ArrayList<PDSessionItem> session) {
        this.session = session;
    }

    public void setStudentKp(String studentKp) {
        this.studentKp = studentKp;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
