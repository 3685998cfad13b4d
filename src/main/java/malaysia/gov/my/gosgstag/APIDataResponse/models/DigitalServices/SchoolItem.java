/*
 * One school record as Gson reads it, with address, contact, location and classification values
 * all kept as strings. Most getters turn a null field into a fallback so display code always
 * receives text: some return an empty string, some the literal "Tiada Maklumat", and getKategori
 * returns "N/A". The three address getters also treat the text "null" as missing. Five String
 * getters return the raw field and can yield null. Setters store values unchanged, so a fallback
 * appears only on reading.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.DigitalServices;

import com.google.gson.annotations.SerializedName;

public class SchoolItem {
    /**
     * Coordinates stay strings as sent, so callers must parse them; a missing value reads as ""
     * from getLat, and Double.parseDouble rejects that with a NumberFormatException.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("long")
    private String longi;

    @SerializedName("bandar")
    private String bandar;

    @SerializedName("phone")
    private String phone;

    @SerializedName("peringkat")
    private String peringkat;

    @SerializedName("pra_sekolah")
    private String pra_sekolah;

    @SerializedName("pend_khas")
    private String pend_khas;

    @SerializedName("institusi")
    private String institusi;

    @SerializedName("kod_institusi")
    private String kod_institusi;

    @SerializedName("email")
    private String email;

    @SerializedName("alamat1")
    private String alamat1;

    @SerializedName("alamat2")
    private String alamat2;

    @SerializedName("alamat3")
    private String alamat3;

    @SerializedName("asrama")
    private String asrama;

    @SerializedName("jenis_institusi")
    private String jenis_institusi;

    @SerializedName("jenis_pelajar")
    private String jenis_pelajar;

    @SerializedName("negeri")
    private String negeri;

    @SerializedName("inst_id")
    private String inst_id;

    @SerializedName("oku")
    private String oku;

    @SerializedName("ppd")
    private String ppd;

    @SerializedName("poskod")
    private String poskod;

    @SerializedName("program")
    private String program;

    @SerializedName("agensi")
    private String agensi;

    @SerializedName("sektor")
    private String sektor;

    @SerializedName("s_sumber")
    private String s_sumber;

    @SerializedName("kategori")
    private String kategori;

    @SerializedName("tingkatan6")
    private String tingkatan6;

    @SerializedName("url")
    private String url;

    @SerializedName("lokasi")
    private String lokasi;

    @SerializedName("faks")
    private String faks;

    @SerializedName("sesi")
    private String sesi;

    public String getLat() {
        if (lat == null)
            return "";
        else
            return lat;
    }

    public String getLongi() {
        if (longi == null)
            return "";
        else
            return longi;
    }

    public String getBandar() {
        if (bandar == null)
            return "";
        else
            return bandar;
    }

    /**
     * A null phone becomes "Tiada Maklumat", while an empty string from the JSON is returned
     * unchanged, since only null is tested.
     */
    public String getPhone() {
        if (phone == null)
            return "Tiada Maklumat";
        else
            return phone;
    }

    /**
     * No fallback: a missing peringkat yields null, so callers must check before using it.
     */
    public String getPeringkat() {
        return peringkat;
    }

    public String getPra_sekolah() {
        if (pra_sekolah == null)
            return "";
        else
            return pra_sekolah;
    }

    public String getPend_khas() {
        if (pend_khas == null)
            return "";
        else
            return pend_khas;
    }

    /**
     * getInstitusi and getKod_institusi both fall back to "Tiada Maklumat", so to a caller a
     * missing name and a missing code read the same.
     */
    public String getInstitusi() {
        if (institusi == null)
            return "Tiada Maklumat";
        else
            return institusi;
    }

    public String getKod_institusi() {
        if (kod_institusi == null)
            return "Tiada Maklumat";
        else
            return kod_institusi;
    }

    public String getEmail() {
        if (email == null)
            return "Tiada Maklumat";
        else
            return email;
    }

    /**
     * Both a null field and the four-letter text "null" yield "". For example, "null" gives ""
     * while "12 Main Road" is returned as is. The null test runs first, so equals is never called
     * on a null reference.
     */
    public String getAlamat1() {
        if (alamat1 != null && !alamat1.equals("null"))
            return alamat1;
        else
            return "";
    }

    /**
     * Follows the same two-case rule as getAlamat1, so a caller can join the three address lines
     * without printing "null".
     */
    public String getAlamat2() {
        if (alamat2 != null && !alamat2.equals("null"))
            return alamat2;
        else
            return "";
    }

    public String getAlamat3() {
        if (alamat3 != null && !alamat3.equals("null"))
            return alamat3;
        else
            return "";
    }

    public String getAsrama() {
        if (asrama == null)
            return "Tiada Maklumat";
        else
            return asrama;
    }

    /**
     * Falls back to "", while getJenis_pelajar below falls back to "Tiada Maklumat", so the two
     * type fields read differently when missing.
     */
    public String getJenis_institusi() {
        if (jenis_institusi == null)
            return "";
        else
            return jenis_institusi;
    }

    public String getJenis_pelajar() {
        if (jenis_pelajar == null)
            return "Tiada Maklumat";
        else
            return jenis_pelajar;
    }

    public String getNegeri() {
        if (negeri == null)
            return "";
        else
            return negeri;
    }

    /**
     * Returns the raw value, which is null when the key was absent.
     */
    public String getInst_id() {
        return inst_id;
    }

    public String getOku() {
        if (oku == null)
            return "";
        else
            return oku;
    }

    public String getPpd() {
        if (ppd == null)
            return "Tiada Maklumat";
        else
            return ppd;
    }

    public String getPoskod() {
        if (poskod == null)
            return "";
        else
            return poskod;
    }

    public String getProgram() {
        if (program == null)
            return "Tiada Maklumat";
        else
            return program;
    }

    /**
     * Like getInst_id, this returns the raw field; getPeringkat, getS_sumber and getLokasi are the
     * other String getters without a fallback.
     */
    public String getAgensi() {
        return agensi;
    }

    public String getSektor() {
        if (sektor == null)
            return "";
        else
            return sektor;
    }

    public String getS_sumber() {
        return s_sumber;
    }

    /**
     * The only getter that falls back to "N/A"; a null kategori reads as "N/A", and a present
     * value comes back unchanged.
     */
    public String getKategori() {
        if (kategori == null)
            return "N/A";
        else
            return kategori;
    }

    public String getTingkatan6() {
        if (tingkatan6 == null)
            return "";
        else
            return tingkatan6;
    }

    /**
     * A missing url reads as the text "Tiada Maklumat" rather than null, so a caller cannot detect
     * absence with a null check.
     */
    public String getUrl() {
        if (url == null)
            return "Tiada Maklumat";
        else
            return url;
    }

    public String getLokasi() {
        return lokasi;
    }

    /**
     * A null faks, like a null sesi below, reads as "Tiada Maklumat"; an empty string passes
     * through unchanged.
     */
    public String getFaks() {
        if(faks==null)
            return "Tiada Maklumat";
        else
            return faks;
    }

    public String getSesi(){
        if(sesi==null)
            return "Tiada Maklumat";
        else
            return sesi;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Declared after its getter; field order affects neither Gson binding nor Java access.
     */
    private int number;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLongi(String lng) {
        this.longi = lng;
    }

    public void setBandar(String bandar) {
        this.bandar = bandar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPeringkat(String peringkat) {
        this.peringkat = peringkat;
    }

    public void setPra_sekolah(String pra_sekolah) {
        this.pra_sekolah = pra_sekolah;
    }

    public void setPend_khas(String pend_khas) {
        this.pend_khas = pend_khas;
    }

    public void setInstitusi(String institusi) {
        this.institusi = institusi;
    }

    public void setKod_institusi(String kod_institusi) {
        this.kod_institusi = kod_institusi;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAlamat1(String alamat1) {
        this.alamat1 = alamat1;
    }

    public void setAlamat2(String alamat2) {
        this.alamat2 = alamat2;
    }

    public void setAlamat3(String alamat3) {
        this.alamat3 = alamat3;
    }

    public void setAsrama(String asrama) {
        this.asrama = asrama;
    }

    public void setJenis_institusi(String jenis_institusi) {
        this.jenis_institusi = jenis_institusi;
    }

    public void setJenis_pelajar(String jenis_pelajar) {
        this.jenis_pelajar = jenis_pelajar;
    }

    public void setNegeri(String negeri) {
        this.negeri = negeri;
    }

    public void setInst_id(String inst_id) {
        this.inst_id = inst_id;
    }

    public void setOku(String oku) {
        this.oku = oku;
    }

    public void setPpd(String ppd) {
        this.ppd = ppd;
    }

    public void setPoskod(String poskod) {
        this.poskod = poskod;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setAgensi(String agensi) {
        this.agensi = agensi;
    }

    public void setSektor(String sektor) {
        this.sektor = sektor;
    }

    public void setS_sumber(String s_sumber) {
        this.s_sumber = s_sumber;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setTingkatan6(String tingkatan6) {
        this.tingkatan6 = tingkatan6;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setFaks(String faks) {
        this.faks = faks;
    }

    public void setSesi(String sesi) {
        this.sesi = sesi;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
