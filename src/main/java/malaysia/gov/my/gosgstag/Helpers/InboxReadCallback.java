/*
 * Refreshes a ServiceRequester's list after a status-only request succeeds. An HTTP success whose
 * status code is SUCCESS makes the owner load page 1 again with its page size. Any other reply
 * toasts the HTTP code. The loader is hidden after either branch. A network failure hides the
 * loader, toasts the login error and hands over to the owner's session expired handling.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InboxReadCallback implements Callback<AppStatusResponse> {
    final ServiceRequester owner;
    final AVLoadingIndicatorView loader;

    InboxReadCallback(ServiceRequester owner, AVLoadingIndicatorView loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            try {
                // A failure to start the reload is only printed, so control still reaches the line
                // that hides the loader.
                owner.loadPage(loader, 1, owner.pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
            }
        }
        // Runs right after loadPage has been started, on the success path and the error path
        // alike.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            owner.showSessionExpired();
        } catch (Exception e) {
        }
    }
}
