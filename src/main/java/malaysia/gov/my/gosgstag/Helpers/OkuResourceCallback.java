/*
 * Handles the Retrofit reply to an OKU status request made through FamilyMemberRequestHelper. It
 * passes the returned resource to the helper's listener through fillOkuDetails, or null when the
 * request does not succeed, and then hides the loading indicator.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OkuResourceCallback implements Callback<AppStatusResponse> {
    final FamilyMemberRequestHelper repository;
    final AVLoadingIndicatorView progressView;

    OkuResourceCallback(FamilyMemberRequestHelper apiRequestHelper4, AVLoadingIndicatorView aVLoadingIndicatorView) {
        this.repository = apiRequestHelper4;
        this.progressView = aVLoadingIndicatorView;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        if (response.isSuccessful()) {
            if (repository.listener != null) {
                // The resource is forwarded only when the status code is exactly "SUCCESS"; any
                // other code sends null, so the listener treats it like a failed call.
                repository.listener.fillOkuDetails(response.body().getStatusCode().equals("SUCCESS") ? response.body().getResource() : null);
            }
        } else if (repository.listener != null) {
            repository.listener.fillOkuDetails(null);
        }

        // Runs after the listener for both successful and error HTTP responses.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        // On a network failure the indicator is hidden before the listener is told. Exceptions
        // from either step are ignored.
        try {
            progressView.setVisibility(View.GONE);
            if (repository.listener != null) {
                repository.listener.fillOkuDetails(null);
            }
        } catch (Exception e) {
            // Failures while updating the view are ignored
        }
    }
}
