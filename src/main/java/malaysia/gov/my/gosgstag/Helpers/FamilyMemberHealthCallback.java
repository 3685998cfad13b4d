/*
 * Handles the reply to a family member's health-record request. A response that is an HTTP success
 * with status code "SUCCESS" goes to the helper's navigator. Any other response shows its HTTP
 * code in a toast. A failed call toasts the error_login text and hands over to the helper's
 * session-expired handling.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.UserHealthResponse;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Callback;

class FamilyMemberHealthCallback implements Callback<UserHealthResponse> {

    final ApiRequestHelper handler;
    final AVLoadingIndicatorView loader;

    FamilyMemberHealthCallback(ApiRequestHelper handler, AVLoadingIndicatorView loader) {
        this.handler = handler;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<UserHealthResponse> call, retrofit2.Response<UserHealthResponse> response) {
        // Both checks must pass: an HTTP 200 whose body carries another status code takes the
        // toast branch, which reports only the HTTP code, e.g. "Error code: 200".
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            try {
                // Without a navigator the record is dropped, and the loader is still hidden below.
                if (handler.navigator != null)
                    handler.navigator.showHealthRecord(response.body());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            try {
                Toast.makeText(handler.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {}
        }
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<UserHealthResponse> call, Throwable t) {
        try {
            // Hidden first, so the loader does not stay visible if the toast or the session
            // handling throws into the ignored catch.
            loader.setVisibility(View.GONE);
            String errMsg = handler.context.getResources().getString(R.string.error_login);
            Toast.makeText(handler.context, errMsg, Toast.LENGTH_LONG).show();
            handler.showSessionExpired();
        }
        catch (Exception e){}
    }
}
