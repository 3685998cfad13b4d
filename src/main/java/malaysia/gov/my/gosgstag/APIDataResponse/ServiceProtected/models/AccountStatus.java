/*
 * Gson model of an account status: an id, a description and an enabled flag. Gson fills them from
 * JSON, and the setters let code change them afterwards.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models;

import com.google.gson.annotations.SerializedName;

public class AccountStatus {
    @SerializedName("accountStatusId")
    private String accountStatusId;
    /**
     * Gson binds only the exact key "ccountStatusDescription"; a key spelled any other way in the
     * JSON leaves this field null.
     */
    @SerializedName("ccountStatusDescription")
    private String ccountStatusDescription;
    /**
     * Primitive field, so a missing or null "enabled" key leaves it false.
     */
    @SerializedName("enabled")
        private boolean enabled;

    public String getAccountStatusId() {
        return accountStatusId;
    }

    public String getCcountStatusDescription() {
        return ccountStatusDescription;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAccountStatusId(String accountStatusId) {
        this.accountStatusId = accountStatusId;
    }

    public void setCcountStatusDescription(String ccountStatusDescription) {
        this.ccountStatusDescription = ccountStatusDescription;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
