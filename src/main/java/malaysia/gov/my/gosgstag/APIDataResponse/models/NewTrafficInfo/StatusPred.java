/*
 * Gson model grouping four readings of the same StatusPredItem shape: the current one and those
 * keyed onehour, twohours and threehours. Each slot is filled independently, so any of them is
 * null when the JSON omits its key, and callers must check before use.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo;

import com.google.gson.annotations.SerializedName;

public class StatusPred {
    public StatusPred() {
    }

    @SerializedName("current")
    private StatusPredItem current;

    @SerializedName("onehour")
    private StatusPredItem onehour;

    @SerializedName("threehours")
    private StatusPredItem threehours;

    @SerializedName("twohours")
    private StatusPredItem twohours;

    public StatusPredItem getCurrent() {
        return current;
    }

    public StatusPredItem getOnehour() {
        return onehour;
    }

    public StatusPredItem getThreehours() {
        return threehours;
    }

    public StatusPredItem getTwohours() {
        return twohours;
    }

    public void setCurrent(StatusPredItem current) {
        this.current = current;
    }

    public void setOnehour(StatusPredItem onehour) {
        this.onehour = onehour;
    }

    public void setThreehours(StatusPredItem threehours) {
        this.threehours = threehours;
    }

    public void setTwohours(StatusPredItem twohours) {
        this.twohours = twohours;
    }
}
