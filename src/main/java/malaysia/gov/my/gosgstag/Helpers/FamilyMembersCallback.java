/*
 * Handles the result of a family-member list request. A body status of "SUCCESS" is handed to the
 * host FamilyMembersActivity for display. Any other response gets a toast with the HTTP code. A
 * transport failure shows the login error and then the host's session-expired flow. The loading
 * indicator passed in is hidden on every outcome, so the caller should show it before enqueuing
 * the call.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyMemberResponse;
import malaysia.gov.my.gosgstag.FamilyMembersActivity;
import malaysia.gov.my.gosgstag.R;

class FamilyMembersCallback implements retrofit2.Callback<FamilyMemberResponse> {

    /**
     * Supplies the Context used for toasts and for the cast to FamilyMembersActivity.
     */
    final FamilyMemberRequestHelper activityHost;
    final AVLoadingIndicatorView loadingIndicator;

    FamilyMembersCallback(FamilyMemberRequestHelper activityHost, AVLoadingIndicatorView loader) {

        this.activityHost = activityHost;
        this.loadingIndicator = loader;

    }

    @Override
    public void onResponse(retrofit2.Call<FamilyMemberResponse> call,
                           retrofit2.Response<FamilyMemberResponse> response) {
        if (response.isSuccessful()) {
            // An HTTP success can still carry a non-SUCCESS status in the body; that case gets the
            // same toast as an HTTP error.
            if (!response.body().getStatusCode().equals("SUCCESS")) {
                try {
                    Toast.makeText(activityHost.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {

                }

            } else {
                // The list and its paging values (page number, total pages, total elements) go to
                // the activity together; if the context is not a FamilyMembersActivity, the cast
                // exception is only printed.
                try {
                    ((FamilyMembersActivity) activityHost.context).showResults(
                            response.body().getList(),
                            response.body().getPageNumber(),
                            response.body().getTotalPages(),
                            response.body().getTotalElements());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                Toast.makeText(activityHost.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
        }
        // Reached after every branch above, so the spinner stops whether results or an error were
        // shown.
        loadingIndicator.setVisibility(View.GONE);
        return;
    }

    @Override
    public void onFailure(retrofit2.Call<FamilyMemberResponse> call, Throwable t) {
        try {
            loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(activityHost.context, activityHost.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            this.activityHost.showSessionExpired();
        } catch (Exception ex) {

        }

    }
}
