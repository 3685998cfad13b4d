package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Agency {
    @SerializedName("agencyApplications")
    private ArrayList<AgencyAppItem> agencyApplications;
    @SerializedName("agencyCode")
    private String agencyCode;
    @SerializedName("agencyDescription")
    private String agencyDescription;
    @SerializedName("agencyEparticipationArchiveUrl")
    private String agencyEparticipationArchiveUrl;
    @SerializedName("agencyEparticipationPolicyUrl")
    private String agencyEparticipationPolicyUrl;
    @SerializedName("agencyEparticipationUrl")
    private String agencyEparticipationUrl;
    @SerializedName("agencyId")
    private String agencyId;
    @SerializedName("agencyImage")
    private SliderImage agencyImage;
    @SerializedName("agencyName")
    private String agencyName;
    @SerializedName("agencyPublicationUrl")
    private String agencyPublicationUrl;
    @SerializedName("agencyRss")
    private String agencyRss;
    @SerializedName("agencyWebsiteUrl")
    private String agencyWebsiteUrl;

    public ArrayList<AgencyAppItem> getAgencyApplications() {
        return agencyApplications;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public String getAgencyDescription() {
        return agencyDescription;
    }

    public String getAgencyEparticipationArchiveUrl() {
        // A null field becomes an empty string, and the regex removes every [ and ] anywhere in
        // the text, so "[host1,host2]" becomes "host1,host2".
        String url = (agencyEparticipationArchiveUrl == null ? "" : agencyEparticipationArchiveUrl).replaceAll("(\\[|\\])", "");
        String[] urls = url.split(",");
        String usedUrl = "";

        // Split keeps an empty input as one empty entry but drops trailing empty strings, so an
        // input of only commas such as "," gives zero entries. This guard then leaves the result
        // empty instead of indexing past the end.
        if (urls.length>0)
            usedUrl = urls[0];

        if (!usedUrl.equals("") && !(usedUrl.startsWith("https://") || usedUrl.startsWith("http://")))
            usedUrl = "http://" + usedUrl;

        return usedUrl;
    }

    public String getAgencyEparticipationPolicyUrl() {
        String url = (agencyEparticipationPolicyUrl == null ? "" : agencyEparticipationPolicyUrl).replaceAll("(\\[|\\])", "");
        String[] urls = url.split(",");
        String usedUrl = "";

        if (urls.length>0)
            usedUrl = urls[0];

        if (!usedUrl.equals("") && !(usedUrl.startsWith("https://") || usedUrl.startsWith("http://")))
            usedUrl = "http://" + usedUrl;

        return usedUrl;
    }

    public String getAgencyEparticipationUrl() {
        // Same normalisation as the archive link, applied to the e-participation link.
        String url = (agencyEparticipationUrl == null ? "" : agencyEparticipationUrl).replaceAll("(\\[|\\])", "");
        String[] urls = url.split(",");
        String usedUrl = "";

        if (urls.length>0)
            usedUrl = urls[0];

        if (!usedUrl.equals("") && !(usedUrl.startsWith("https://") || usedUrl.startsWith("http://")))
            usedUrl = "http://" + usedUrl;

        return usedUrl;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public SliderImage getAgencyImage() {
        return agencyImage;
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * Unlike the normalised links, this returns the stored text unchanged, so it may be null or
     * hold brackets and several entries.
     */
    public String getAgencyPublicationUrl() {
        return agencyPublicationUrl;
    }

    public String getAgencyRss() {
        // Same normalisation as the archive link, applied to the RSS value, and null yields an
        // empty string.
        String url = (agencyRss == null ? "" : agencyRss).replaceAll("(\\[|\\])", "");
        String[] urls = url.split(",");
        String usedUrl = "";

        if (urls.length>0)
            usedUrl = urls[0];

        if (!usedUrl.equals("") && !(usedUrl.startsWith("https://") || usedUrl.startsWith("http://")))
            usedUrl = "http://" + usedUrl;

        return usedUrl;
    }

    public String getAgencyWebsiteUrl() {
        return agencyWebsiteUrl;
    }

    public void setAgencyApplications(ArrayList<AgencyAppItem> agencyApplications) {
        this.agencyApplications = agencyApplications;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAgencyDescription(String agencyDescription) {
        this.agencyDescription = agencyDescription;
    }

    /**
     * Setters store the raw text, and the normalisation for this link happens only when it is
     * read.
     */
    public void setAgencyEparticipationArchiveUrl(String agencyEparticipationArchiveUrl) {
        this.agencyEparticipationArchiveUrl = agencyEparticipationArchiveUrl;
    }

    public void setAgencyEparticipationPolicyUrl(String agencyEparticipationPolicyUrl) {
        this.agencyEparticipationPolicyUrl = agencyEparticipationPolicyUrl;
    }

    public void setAgencyEparticipationUrl(String agencyEparticipationUrl) {
        this.agencyEparticipationUrl = agencyEparticipationUrl;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyImage(SliderImage agencyImage) {
        this.agencyImage = agencyImage;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgencyPublicationUrl(String agencyPublicationUrl) {
        this.agencyPublicationUrl = agencyPublicationUrl;
    }

    public void setAgencyRss(String agencyRss) {
        this.agencyRss = agencyRss;
    }

    public void setAgencyWebsiteUrl(String agencyWebsiteUrl) {
        this.agencyWebsiteUrl = agencyWebsiteUrl;
    }
}
