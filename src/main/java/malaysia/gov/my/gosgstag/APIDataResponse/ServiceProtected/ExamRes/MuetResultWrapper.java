package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MuetResultWrapper {

    @SerializedName("data")
    private ArrayList<MuetResultItem> data;
    @SerializedName("kp")
    private String kp;
    @SerializedName("mesej")
    private String mesej;
    @SerializedName("nama")
    private String nama;

    // Title-cases each space-separated word; the result keeps a trailing space
    private String capName(String str) {
        // A null str is returned as is and empty words are skipped.
        // For example, "ABC DEF" gives "Abc Def ".
        if (str == null) return null;
        String[] words = str.toLowerCase().split(" ");
        StringBuilder newStr = new StringBuilder();
        String capitalizeStr;
        for (String name : words) {
            if (name.isEmpty()) continue;
            capitalizeStr = name.substring(0, 1).toUpperCase() + name.substring(1);
            newStr.append(capitalizeStr + " ");
        }

        return newStr.toString();
    }

    // Formats a 12-digit IC number as XXXXXX-XX-XXXX unless it already has dashes
    private String normalizeId(String str) {
        // For example, "123456789012" gives "123456-78-9012". A null value, or one shorter than 8
        // characters, is returned as is.
        if (str == null || str.length() < 8 || str.contains("-")) return str;

        return str.substring(0, 6) + "-" + str.substring(6, 8) + "-" + str.substring(8);
    }

    public ArrayList<MuetResultItem> getData() {
        return data;
    }

    public String getKp() {
        return normalizeId(kp);
    }

    public String getMesej() {
        return mesej;
    }

    public String getNama() {
        return capName(nama);
    }

    public void setData(ArrayList<MuetResultItem> data) {
        this.data = data;
    }

    public void setKp(String kp) {
        this.kp = kp;
    }

    public void setMesej(String mesej) {
        this.mesej = mesej;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

}
