package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM;

import com.google.gson.annotations.SerializedName;

/**
 * The announcement shown above the PDRM screens. content is HTML text and stays null when its key
 * is missing.
 */
public class AnnouncementResource
{
    @SerializedName("content")
    private String content;

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }
}
