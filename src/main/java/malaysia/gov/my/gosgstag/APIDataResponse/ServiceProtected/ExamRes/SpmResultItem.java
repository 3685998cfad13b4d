/*
 * Holds one entry of the list SpmResultWrapper keeps under its data key: three String values that
 * Gson maps from the keys kod, nama and gred, stored and returned unchanged by the accessors.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class SpmResultItem {

    @SerializedName("kod")
    private String kod;

    @SerializedName("nama")
    private String nama;

    @SerializedName("gred")
    private String gred;

    /*getter*/
    public String getGred() { return gred; }
    public String getKod() { return kod; }
    public String getNama() { return nama; }

    /*setter*/
    public void setGred(String gred) { this.gred = gred; }
    public void setKod(String kod) { this.kod = kod; }
    public void setNama(String nama) { this.nama = nama; }
}
