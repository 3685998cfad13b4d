package malaysia.gov.my.gosgstag.forms;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.UnreadInboxResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnreadInboxCallback implements Callback<UnreadInboxResponse> {
    final FooterMenuFragment owner;
    UnreadInboxCallback(FooterMenuFragment owner) { this.owner = owner; }
    @Override
    public void onResponse(Call<UnreadInboxResponse> call, Response<UnreadInboxResponse> response) {

        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            try {
                // Appends a bold unread count; for example, a count of 3 adds " <b>(3)</b>".
                // Exceptions are only logged.
                owner.inboxItem.setCategoryName(owner.getResources().getString(R.string.user_inbox) + " <b>(" + response.body().getObject() +")</b>");
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * On failure the inbox label stays unchanged.
     */
    @Override
    public void onFailure(Call<UnreadInboxResponse> call, Throwable t) {

    }
}
