package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PDRM;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Result of a summons search: the total amount as sent by the server and the summons records.
 * Both stay null when their keys are missing.
 */
public class SummonResource
{
    @SerializedName("total_summons_amount")
    private String total_summons_amount;

    @SerializedName("summonDetails")
    private ArrayList<SummonDetailsItem> summonDetails;

    public ArrayList<SummonDetailsItem> getSummonDetails() {
        return summonDetails;
    }

    public String getTotal_summons_amount() {
        return total_summons_amount;
    }

    public void setSummonDetails(ArrayList<SummonDetailsItem> summonDetails) {
        this.summonDetails = summonDetails;
    }

    public void setTotal_summons_amount(String total_summons_amount) {
        this.total_summons_amount = total_summons_amount;
    }
}
