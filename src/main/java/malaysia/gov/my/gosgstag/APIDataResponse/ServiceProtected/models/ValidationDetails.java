/*
 * Holds the details of one service entry as Gson fills them from JSON, each field bound to the key
 * in its @SerializedName annotation. Text fields describe and locate the service. The boolean
 * flags mark whether it is enabled and which groups it applies to, such as citizen, non-citizen
 * and permanent resident. Getters return fields unchanged and setters store values without checks,
 * and the nested manual object is kept as received.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

public class ValidationDetails {
    @SerializedName("citizen")
    private boolean citizen;
    @SerializedName("common")
    private boolean common;
    @SerializedName("description")
    private String description;

    /**
     * Booleans are primitives, so a flag whose key is missing from the JSON reads as false rather
     * than null. A missing flag therefore cannot be told apart from an explicit false.
     */
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("form")
    private boolean form;
    @SerializedName("id")
    private String id;
    @SerializedName("integrationCode")
    private String integrationCode;
    /**
     * The JSON key isInternalLink sets this flag, while the separate key internalLink sets the
     * string field below. Both fields share the method names isInternalLink and setInternalLink.
     */
    @SerializedName("isInternalLink")
    private boolean isInternalLink;
    @SerializedName("internalLink")
    private String internalLink;
    @SerializedName("manual")
    private Manual manual;
    @SerializedName("nonCitizen")
    private boolean nonCitizen;
    @SerializedName("permanentResident")
    private boolean permanentResident;
    /**
     * The sort value is kept as text, so comparing it directly orders it character by character,
     * where "10" comes before "9".
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("submissionType")
    private String submissionType;
    @SerializedName("surveyUrl")
    private String surveyUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("transaction")
    private boolean transaction;
    @SerializedName("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIntegrationCode() {
        return integrationCode;
    }

    public String getInternalLink() {
        return internalLink;
    }

    public Manual getManual() {
        return manual;
    }

    public String getSort() {
        return sort;
    }

    public String getSubmissionType() {
        return submissionType;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCitizen() {
        return citizen;
    }

    public boolean isCommon() {
        return common;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isForm() {
        return form;
    }

    public boolean isInternalLink() {
        return isInternalLink;
    }

    public boolean isNonCitizen() {
        return nonCitizen;
    }

    public boolean isPermanentResident() {
        return permanentResident;
    }

    public boolean isTransaction() {
        return transaction;
    }

    public void setCitizen(boolean citizen) {
        this.citizen = citizen;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setForm(boolean form) {
        this.form = form;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegrationCode(String integrationCode) {
        this.integrationCode = integrationCode;
    }

    /**
     * This overload takes a boolean and sets the flag, while the String overload further down sets
     * the link text. Which field changes depends only on the argument type.
     */
    public void setInternalLink(boolean internalLink) {
        isInternalLink = internalLink;
    }

    public void setManual(Manual manual) {
        this.manual = manual;
    }

    public void setNonCitizen(boolean nonCitizen) {
        this.nonCitizen = nonCitizen;
    }

    public void setPermanentResident(boolean permanentResident) {
        this.permanentResident = permanentResident;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubmissionType(String submissionType) {
        this.submissionType = submissionType;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransaction(boolean transaction) {
        this.transaction = transaction;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets the link text read by getInternalLink, not the flag read by isInternalLink.
     */
    public void setInternalLink(String internalLink) {
        this.internalLink = internalLink;
    }

}
