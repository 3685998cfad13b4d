/*
 * Carries the details of one report from the API, with Gson filling every field from the JSON key
 * named in its @SerializedName. Seven getters shape values for display by prefixing ": ", and they
 * fall back to a bare ":" when the value is null or empty. The four pemN URL getters fall back to
 * an empty string, while the pemN dates, status and statusMessage come back untouched. Setters
 * store raw values, so the formatting is applied afresh on each read.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM;

import com.google.gson.annotations.SerializedName;

public class ReportDetails
{
    @SerializedName("caseStatus")
    private String caseStatus;

    @SerializedName("investigationOfficer")
    private String investigationOfficer;

    @SerializedName("ipNo")
    private String ipNo;

    @SerializedName("lawSection")
    private String lawSection;

    /**
     * pem1 to pem4 each pair a date key with a URL key; only the URL getters replace a missing
     * value, so the dates can still be null.
     */
    @SerializedName("pem1Date")
    private String pem1Date;

    @SerializedName("pem1Url")
    private String pem1Url;

    @SerializedName("pem2Date")
    private String pem2Date;

    @SerializedName("pem2Url")
    private String pem2Url;

    @SerializedName("pem3Date")
    private String pem3Date;

    @SerializedName("pem3Url")
    private String pem3Url;

    @SerializedName("pem4Date")
    private String pem4Date;

    @SerializedName("pem4Url")
    private String pem4Url;

    @SerializedName("reportDateTime")
    private String reportDateTime;

    @SerializedName("reportNo")
    private String reportNo;

    @SerializedName("reportStatus")
    private String reportStatus;

    /**
     * status and statusMessage have plain getters and no fallback, so they read back as null when
     * the JSON omits them.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;

    // Getters and Setters for each field

    public String getCaseStatus()
    {
        // Null is tested first so the || short-circuits before length() could throw on null;
        // length() is never negative, so <= 0 matches only the empty string. A string of spaces
        // counts as present: " " returns ":  ".
        if (this.caseStatus == null || caseStatus.length() <= 0)
        {
            return ":";
        }

        else
        {
            // For caseStatus "Open" the result is ": Open"; the colon is part of every return, so
            // callers should not add their own.
            return ": " + this.caseStatus;
        }
    }

    public String getInvestigationOfficer()
    {
        if (this.investigationOfficer == null || investigationOfficer.length() <= 0)
        {
            return ":";
        }

        else
        {
            return ": " + this.investigationOfficer;
        }
    }

    /**
     * Same rule as getCaseStatus: ":" when ipNo is null or empty, otherwise ": " followed by the
     * number.
     */
    public String getIpNo()
{
    if (this.ipNo == null || ipNo.length() <= 0)
    {
        return ":";
    }

    else
    {
        return ": " + this.ipNo;
    }
}

    public String getLawSection()
{
    if (this.lawSection == null || lawSection.length() <= 0)
    {
        return ":";
    }


    else
    {
        return ": " + this.lawSection;
    }
}

    public String getPem1Date ()
{
    // Unlike getPem1Url this passes null through, so a caller formatting the date must check for
    // null itself.
    return pem1Date;
}

    public String getPem1Url ()
{
    // No ": " prefix here: null and empty both become "", so callers always get a non-null string
    // and can test isEmpty() to see whether a link exists.
    if (this.pem1Url == null || pem1Url.length() <= 0)
    {
        return "";
    }

    else
    {
        return this.pem1Url;
    }
}

    public String getPem2Date ()
{
    return pem2Date;
}

    public String getPem2Url ()
{
    if (this.pem2Url == null || pem2Url.length() <= 0)
    {
        return "";
    }

    else
    {
        return this.pem2Url;
    }
}

    public String getPem3Date ()
{
    return pem3Date;
}

    public String getPem3Url ()
{
    if (this.pem3Url == null || pem3Url.length() <= 0)
    {
        return "";
    }

    else
    {
        return this.pem3Url;
    }
}

    public String getPem4Date ()
{
    return pem4Date;
}

    public String getPem4Url ()
{
    if (this.pem4Url == null || pem4Url.length() <= 0)
    {
        return "";
    }

    else
    {
        return this.pem4Url;
    }
}

    public String getReportDateTime()
{
    // Same ":" fallback as the other labelled getters, written without braces.
    if(this.reportDateTime == null || reportDateTime.length() <=0)
        return ":";
    else
        return ": " + this.reportDateTime;
}

    public String getReportNo()
{
    if (this.reportNo == null || reportNo.length() <= 0)
    {
        return ":";
    }

    else
    {
        return ": " + this.reportNo;
    }
}

    public String getReportStatus()
{
    if (this.reportStatus == null || reportStatus.length() <= 0)
    {
        return ":";
    }

    else
    {
        return ": " + this.reportStatus;
    }
}

    public String getStatus ()
{
    return status;
}

    public String getStatusMessage ()
{
    return statusMessage;
}

    /**
     * Setters store the raw value; because the getters add the prefix on every read, feeding a
     * getter's output back in doubles it, so setCaseStatus(": Open") later reads as ": : Open".
     */
    public void setCaseStatus (String caseStatus)
{
    this.caseStatus = caseStatus;
}

    public void setInvestigationOfficer(String investigationOfficer)
    {
        this.investigationOfficer = investigationOfficer;
    }

    public void setIpNo (String ipNo)
{
    this.ipNo = ipNo;
}

    public void setLawSection (String lawSection)
{
    this.lawSection = lawSection;
}

    public void setPem1Date (String pem1Date)
{
    this.pem1Date = pem1Date;
}

    public void setPem1Url (String pem1Url)
{
    this.pem1Url = pem1Url;
}

    public void setPem2Date (String pem2Date)
{
    this.pem2Date = pem2Date;
}

    public void setPem2Url (String pem2Url)
{
    this.pem2Url = pem2Url;
}

    public void setPem3Date (String pem3Date)
{
    this.pem3Date = pem3Date;
}

    public void setPem3Url (String pem3Url)
{
    this.pem3Url = pem3Url;
}

    public void setPem4Date (String pem4Date)
{
    this.pem4Date = pem4Date;
}

    public void setPem4Url (String pem4Url)
{
    this.pem4Url = pem4Url;
}

    public void setReportDateTime (String reportDateTime)
{
    this.reportDateTime = reportDateTime;
}

    public void setReportNo (String reportNo)
{
    this.reportNo = reportNo;
}

    public void setReportStatus (String reportStatus)
{
    this.reportStatus = reportStatus;
}

    public void setStatus (String status)
{
    this.status = status;
}

    public void setStatusMessage (String statusMessage)
{
    this.statusMessage = statusMessage;
}
}
