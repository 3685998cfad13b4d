/*
 * Receives the OKU status reply and always hands the fragment either the returned resource or
 * null, then hides the loading indicator. Null covers every unusable outcome: an HTTP error, a
 * statusCode other than SUCCESS, or a network failure.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.OkuResource;

/**
 * An API response listener for the OKU status
 */
    class AppStatusCallback implements retrofit2.Callback<AppStatusResponse> {

        private final PersonalDetailsFragment host;
        private final AVLoadingIndicatorView loader;
        AppStatusCallback(PersonalDetailsFragment host, AVLoadingIndicatorView loader) {
            this.host = host; this.loader = loader;
        }
        @Override
        public void onResponse(retrofit2.Call<AppStatusResponse> call, retrofit2.Response<AppStatusResponse> response) {
            if (response.isSuccessful()) {
                // A successful HTTP reply still yields null unless the body's statusCode is
                // exactly SUCCESS.
                host.applyOkuStatus(response.body().getStatusCode().equals("SUCCESS") ? response.body().getResource() : null);
            } else {
                host.applyOkuStatus((OkuResource)null);
            }
            loader.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
            // Here the loader is hidden before the host is told, and any exception from either
            // call is swallowed.
            try {
                loader.setVisibility(View.GONE);
                host.applyOkuStatus((OkuResource)null);
            }
            catch (Exception e) {
            }
        }
    }
