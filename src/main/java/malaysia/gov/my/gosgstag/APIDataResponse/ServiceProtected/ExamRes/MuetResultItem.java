/*
 * Holds one result row decoded by Gson from JSON, with nine String fields whose @SerializedName
 * keys equal the field names and getters and setters that pass values through unchanged.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes;

import com.google.gson.annotations.SerializedName;

public class MuetResultItem {

    /**
     * Scores such as agg_score, band and the four skill fields stay as text, so arithmetic or
     * sorting by score needs parsing first, and a missing key gives null rather than 0.
     */
    @SerializedName("agg_score")
    private String agg_score;
    @SerializedName("band")
    private String band;
    @SerializedName("listening")
    private String listening;
    /**
     * no_index is passed through unchanged, unlike the kp value in MuetResultWrapper, which its
     * getter reformats.
     */
    @SerializedName("no_index")
    private String no_index;
    @SerializedName("reading")
    private String reading;
    @SerializedName("session")
    private String session;
    @SerializedName("speaking")
    private String speaking;
    /**
     * tahun and session are kept as the JSON sends them; nothing here combines or formats them.
     */
    @SerializedName("tahun")
    private String tahun;
    @SerializedName("writing")
    private String writing;

    public String getAgg_score() {
        return agg_score;
    }

    public String getBand() {
        return band;
    }

    public String getListening() {
        return listening;
    }

    public String getNo_index() {
        return no_index;
    }

    public String getReading() {
        return reading;
    }

    public String getSession() {
        return session;
    }

    public String getSpeaking() {
        return speaking;
    }

    public String getTahun() {
        return tahun;
    }

    public String getWriting() {
        return writing;
    }

    public void setAgg_score(String agg_score) {
        this.agg_score = agg_score;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setListening(String listening) {
        this.listening = listening;
    }

    public void setNo_index(String no_index) {
        this.no_index = no_index;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSpeaking(String speaking) {
        this.speaking = speaking;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }


}
