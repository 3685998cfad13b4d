/*
 * Holds one result response decoded by Gson into eight String fields from the keys akg, keputusan,
 * mesej, mesejEn, pusat, pelajar, tahun and kp; it has no list of subject items, and every
 * accessor passes its value through unchanged.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class UPKKResultWrapper {

    @SerializedName("akg")
    private String akg;

    @SerializedName("keputusan")
    private String keputusan;

    @SerializedName("mesej")
    private String mesej;

    @SerializedName("pusat")
    private String pusat;

    @SerializedName("pelajar")
    private String pelajar;

    @SerializedName("tahun")
    private String tahun;

    @SerializedName("mesejEn")
    private String mesejEn;

    @SerializedName("kp")
    private String kp;

    /*getter*/
    public String getAkg() { return akg; }
    public String getKeputusan() { return keputusan; }
    /**
     * Returns kp as received, without the dash insertion that SpmResultWrapper.getKp performs on
     * undashed values of eight or more characters.
     */
    public String getKp() { return kp; }
    public String getMesej() { return mesej; }
    public String getMesejEn() { return mesejEn; }
    /**
     * Keeps the received letter case, unlike the word-capitalising getPelajar of SpmResultWrapper,
     * so callers that want that display form must format it themselves.
     */
    public String getPelajar() { return pelajar; }
    public String getPusat() { return pusat; }
    public String getTahun() { return tahun; }

    /*setter*/
    public void setAkg(String akg) { this.akg = akg; }
    public void setKeputusan(String keputusan) { this.keputusan = keputusan; }
    public void setKp(String kp) { this.kp = kp; }
    public void setMesej(String mesej) { this.mesej = mesej; }
    public void setMesejEn(String mesejEn) { this.mesejEn = mesejEn; }
    public void setPelajar(String pelajar) { this.pelajar = pelajar; }
    public void setPusat(String pusat) { this.pusat = pusat; }
    public void setTahun(String tahun) { this.tahun = tahun; }
}
