/*
 * Holds one entry of the list StpmResultWrapper keeps under its data key, with Gson filling four
 * String fields from kod, nama, gred and ngmp; it matches SpmResultItem plus ngmp, and its
 * accessors apply no formatting, so an absent key stays null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class StpmResultItem {

    @SerializedName("kod")
    private String kod;

    @SerializedName("nama")
    private String nama;

    @SerializedName("gred")
    private String gred;

    @SerializedName("ngmp")
    private String ngmp;

    /*getter*/
    public String getGred() { return gred; }
    public String getKod() { return kod; }
    public String getNama() { return nama; }
    public String getNgmp() { return ngmp; }

    /*setter*/
    public void setGred(String gred) { this.gred = gred; }
    public void setKod(String kod) { this.kod = kod; }
    public void setNama(String nama) { this.nama = nama; }
    public void setNgmp(String ngmp) { this.ngmp = ngmp; }
}
