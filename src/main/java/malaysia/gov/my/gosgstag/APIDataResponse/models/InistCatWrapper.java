/*
 * Groups five lists of InistCatItem objects that Gson reads from the jenis_institusi,
 * jenis_kategori, negeri, ppd and sektor keys of one JSON object. Each list has its own getter and
 * setter, and the field names keep the underscored JSON spelling.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InistCatWrapper {
    /**
     * Each list is null when its key is missing from the JSON, and the getters return the stored
     * list itself, so a caller's changes reach this wrapper.
     */
    @SerializedName("jenis_institusi") private ArrayList<InistCatItem> jenis_institusi;
    @SerializedName("jenis_kategori") private ArrayList<InistCatItem> jenis_kategori;
    @SerializedName("negeri") private ArrayList<InistCatItem> negeri;
    @SerializedName("ppd") private ArrayList<InistCatItem> ppd;
    @SerializedName("sektor") private ArrayList<InistCatItem> sektor;

    public ArrayList<InistCatItem> getJenis_institusi() {
        return jenis_institusi;
    }

    public ArrayList<InistCatItem> getJenis_kategori() {
        return jenis_kategori;
    }

    public ArrayList<InistCatItem> getNegeri() {
        return negeri;
    }

    public ArrayList<InistCatItem> getPpd() {
        return ppd;
    }

    public ArrayList<InistCatItem> getSektor() {
        return sektor;
    }

    public void setJenis_institusi(ArrayList<InistCatItem> jenis_institusi) {
        this.jenis_institusi = jenis_institusi;
    }

    public void setJenis_kategori(ArrayList<InistCatItem> jenis_kategori) {
        this.jenis_kategori = jenis_kategori;
    }

    public void setNegeri(ArrayList<InistCatItem> negeri) {
        this.negeri = negeri;
    }

    public void setPpd(ArrayList<InistCatItem> ppd) {
        this.ppd = ppd;
    }

    public void setSektor(ArrayList<InistCatItem> sektor) {
        this.sektor = sektor;
    }
}
