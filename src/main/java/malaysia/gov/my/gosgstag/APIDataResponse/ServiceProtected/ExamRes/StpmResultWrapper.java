package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This is parsed like SpmResultWrapper, but adds pngk and has no ringkasan, mesejBi or
 * resultstatus. getKp and getPelajar reformat in the same way.
 */
public class StpmResultWrapper {

    @SerializedName("akg")
    private String akg;

    @SerializedName("mesej")
    private String mesej;

    @SerializedName("data")
    private ArrayList<StpmResultItem> data;

    @SerializedName("pelajar")
    private String pelajar;

    @SerializedName("tahun")
    private String tahun;

    @SerializedName("pngk")
    private String pngk;

    @SerializedName("kp")
    private String kp;

    /*getter*/
    public String getAkg() { return akg; }
    public ArrayList<StpmResultItem> getData() { return data; }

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

    // capitalises each word of the name, every word followed by a space
    public String getPelajar() {
        // A null pelajar is returned as is and empty words are skipped. The result keeps a
        // trailing space.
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

    public String getPngk() { return pngk; }
    public String getTahun() { return tahun; }

    /*setter*/
    public void setAkg(String akg) { this.akg = akg; }
    public void setData(ArrayList<StpmResultItem> data) { this.data = data; }
    public void setKp(String kp) { this.kp = kp; }
    public void setMesej(String mesej) { this.mesej = mesej; }
    public void setPelajar(String pelajar) { this.pelajar = pelajar; }
    public void setPngk(String pngk) { this.pngk = pngk; }
    public void setTahun(String tahun) { this.tahun = tahun; }
}
