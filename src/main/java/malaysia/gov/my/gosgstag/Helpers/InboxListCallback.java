/*
 * Retrofit callback for a paged inbox request. A successful HTTP response with body status
 * "SUCCESS" hands the list, page number, total pages and total elements to InboxActivity.showPage.
 * Any other response toasts the HTTP code. A transport failure hides the loader, toasts the login
 * error and calls owner.showSessionExpired.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.InboxResponse;
import malaysia.gov.my.gosgstag.InboxActivity;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InboxListCallback implements Callback<InboxResponse> {
    final ServiceRequester owner;
    final AVLoadingIndicatorView loader;

    InboxListCallback(ServiceRequester owner, AVLoadingIndicatorView loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // owner.context must be an InboxActivity. A failed cast or an exception inside
            // showPage is printed and swallowed.
            try {
                ((InboxActivity) owner.context).showPage(response.body().getList(), response.body().getPageNumber(), response.body().getTotalPages(), response.body().getTotalElements());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e3) {
            }
        }
        // This is reached from both branches, so the loader is hidden whether or not the page was
        // rendered.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<InboxResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            owner.showSessionExpired();
        } catch (Exception e) {
        }
    }
}
