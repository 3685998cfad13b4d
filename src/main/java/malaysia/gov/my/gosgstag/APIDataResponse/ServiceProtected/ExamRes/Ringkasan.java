/*
 * Holds three text values that Gson fills from the keys keputusan, mesej and mesejBi, and that
 * SpmResultWrapper nests under ringkasan; the accessors pass values through unchanged, so an
 * absent key stays null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class Ringkasan {
    @SerializedName("keputusan")
    private String keputusan;

    @SerializedName("mesej")
    private String mesej;

    @SerializedName("mesejBi")
    private String mesejBi;

    public String getKeputusan() { return keputusan; }
    public String getMesej() { return mesej; }
    public String getMesejBi() { return mesejBi; }

    public void setKeputusan(String keputusan) { this.keputusan = keputusan; }
    public void setMesej(String mesej) { this.mesej = mesej; }
    public void setMesejBi(String mesejBi) { this.mesejBi = mesejBi; }

}
