/*
 * Holds one race entry of a list response, filled by Gson from the JSON keys named in each
 * @SerializedName. Every getter returns its field unchanged, so absent keys read back as null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels;

import com.google.gson.annotations.SerializedName;

// Handles Race API Code and Description
public class RaceListItem
{
    @SerializedName("race")
    private String race;

    @SerializedName("raceCode")
    private String raceCode;

    @SerializedName("raceId")
    private String raceId;

    /**
     * raceUniqueCode comes from its own JSON key, separate from raceCode, and nothing here keeps
     * the two in step.
     */
    @SerializedName("raceUniqueCode")
    private String raceUniqueCode;

    // Getters and Setters for each field

    public String getRace ()
{
    return race;
}

    public String getRaceCode ()
{
    return raceCode;
}

    public String getRaceId ()
{
    return raceId;
}

    public String getRaceUniqueCode ()
{
    return raceUniqueCode;
}

    public void setRace (String race)
{
    this.race = race;
}

    public void setRaceCode (String raceCode)
{
    this.raceCode = raceCode;
}

    public void setRaceId (String raceId)
{
    this.raceId = raceId;
}

    public void setRaceUniqueCode (String raceUniqueCode)
{
    this.raceUniqueCode = raceUniqueCode;
}
}
