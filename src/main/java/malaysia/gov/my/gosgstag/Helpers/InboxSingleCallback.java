/*
 * Retrofit callback for fetching one inbox item and then marking it read. Replies other than HTTP
 * success with "SUCCESS" toast the HTTP code. At the end of onResponse the loader is hidden in
 * every case, even right after updateInboxRead has been started with that same loader. A transport
 * failure hides the loader, toasts and calls showSessionExpired without attempting the read
 * update.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.InboxSingleResponse;
import malaysia.gov.my.gosgstag.InboxActivity;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for loading one inbox item. It shows the item in a dialog, then calls updateInboxRead
 * with the same loader and id.
 */
class InboxSingleCallback implements Callback<InboxSingleResponse> {
    final ServiceRequester owner;
    final AVLoadingIndicatorView loader;
    /**
     * The id of the requested item, kept only to pass to updateInboxRead once the item is shown.
     */
    final String inboxId;

    InboxSingleCallback(ServiceRequester owner, AVLoadingIndicatorView loader, String inboxId) {
        this.owner = owner;
        this.loader = loader;
        this.inboxId = inboxId;
    }

    @Override
    public void onResponse(Call<InboxSingleResponse> call, Response<InboxSingleResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // If showItemDialog throws, updateInboxRead is skipped and the exception is only
            // printed.
            try {
                ((InboxActivity) owner.context).showItemDialog(response.body().getObject());
                owner.updateInboxRead(loader, inboxId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e3) {
            }
        }
        // This runs after updateInboxRead has only been started, so the loader is hidden while
        // that call may still be running.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<InboxSingleResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            owner.showSessionExpired();
        } catch (Exception e) {
        }
    }
}
