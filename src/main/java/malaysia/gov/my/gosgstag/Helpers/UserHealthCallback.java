/*
 * Handles the reply to a user health request from ApiRequestHelper. On an HTTP success with status
 * code "SUCCESS", it hands the body to the HealthActivity for display; any other reply shows a
 * toast with the HTTP code. The loader is hidden after each response. On a network failure it is
 * also hidden, a login error toast is shown, and the parent's session-expired step runs.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.UserHealthResponse;
import malaysia.gov.my.gosgstag.HealthActivity;
import malaysia.gov.my.gosgstag.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserHealthCallback implements Callback<UserHealthResponse> {
    final ApiRequestHelper parent;
    final AVLoadingIndicatorView loader;
    UserHealthCallback(final ApiRequestHelper _this, final AVLoadingIndicatorView _loader){
        parent = _this;
        loader = _loader;
    }

    @Override
    public void onResponse(Call<UserHealthResponse> call, Response<UserHealthResponse> response) {
        if(response.isSuccessful()){
            if(response.body().getStatusCode().equals("SUCCESS")){
                try{
                    // A null activity skips the binding. The cast needs a HealthActivity, and a
                    // ClassCastException is caught and printed here.
                    if(parent.activity != null) {
                        ((HealthActivity) parent.activity).bindUserHealth(response.body());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else{
                try{
                    // The HTTP call succeeded here, so the toast shows a 2xx code even though the
                    // status was not "SUCCESS".
                    Toast.makeText(parent.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }catch(Exception ex){

                }
            }

        }
        else{
            try{
                Toast.makeText(parent.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception ex){

            }
        }
        // This sits outside the try blocks, so the loader is hidden even when binding or a toast
        // failed.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<UserHealthResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(parent.context, parent.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            // The session-expired step runs only on a failed call, never on an error response.
            parent.showSessionExpired();
        }catch(Exception ex) {

        }
    }
}
