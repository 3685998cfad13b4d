package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpmResultWrapper {
    @SerializedName("akg")
    private String akg;

    @SerializedName("mesej")
    private String mesej;

    @SerializedName("ringkasan")
    private Ringkasan ringkasan;

    @SerializedName("mesejBi")
    private String mesejBi;

    @SerializedName("resultstatus")
    private String resultstatus;

    @SerializedName("kp")
    private String kp;

    @SerializedName("data")
    private ArrayList<SpmResultItem> data;

    @SerializedName("pelajar")
    private String pelajar;

    @SerializedName("tahun")
    private String tahun;

    /*getter*/
    public String getAkg() { return akg; }
    public ArrayList<SpmResultItem> getData() { return data; }

    // IC number without dashes is shown as XXXXXX-XX-XXXX
    public String getKp() {
        String studentIc = kp;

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

    public String getMesej() { return mesej; }
    public String getMesejBi() { return mesejBi; }

    // capitalises each word of the name, every word followed by a space
    public String getPelajar() {
        // A null pelajar is returned as is and empty words are skipped.
        // For example, "AB CD" gives "Ab Cd " with a trailing space.
        String studentName = pelajar;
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

    public String getResultstatus() { return resultstatus; }
    public Ringkasan getRingkasan() { return ringkasan; }
    public String getTahun() { return tahun; }

    /*setter*/
    public void setAkg(String akg) { this.akg = akg; }
    public void setData(ArrayList<SpmResultItem> data) { this.data = data; }
    public void setKp(String kp) { this.kp = kp; }
    public void setMesej(String mesej) { this.mesej = mesej; }
    public void setMesejBi(String mesejBi) { this.mesejBi = mesejBi; }
    public void setPelajar(String pelajar) { this.pelajar = pelajar; }
    public void setResultstatus(String resultstatus) { this.resultstatus = resultstatus; }
    public void setRingkasan(Ringkasan ringkasan) { this.ringkasan = ringkasan; }
    public void setTahun(String tahun) { this.tahun = tahun; }
}
