/*
 * Handles the reply to an app status request made through ApiRequestHelper. An HTTP success whose
 * status code is "SUCCESS" shows a non-cancelable alert with the health update message in the
 * app's typeface. Any other reply shows a toast with the HTTP code. Once the response is handled,
 * it asks the parent for page 1 of the list for the stored status text. A network failure instead
 * hides the loader, shows a login error toast and runs the parent's session-expired step.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppStatusCallback implements Callback<AppStatusResponse> {
    final ApiRequestHelper parent;
    final AVLoadingIndicatorView loader;
    final String statusText;
    AppStatusCallback(final ApiRequestHelper _this, final AVLoadingIndicatorView _loader, String _statusText){
        parent = _this;
        loader = _loader;
        statusText = _statusText;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        if(response.isSuccessful()){
            // The body is read only after an HTTP success, and the status must equal "SUCCESS"
            // exactly, including case.
            if(response.body().getStatusCode().equals("SUCCESS")){
                AlertDialog alertDialog = new AlertDialog.Builder(parent.context).create();
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(parent.context.getResources().getString(R.string.health_update_msg));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",new DismissDialogListener(this));
                alertDialog.show();
                // Styling comes after show() because the alert's text views exist only once it is
                // shown. Any failure is caught, leaving the default font.
                try {
                    TextView messageText = (TextView)alertDialog.getWindow().findViewById(android.R.id.message);
                    messageText.setTypeface(Typeface.create(((GlobalClass) parent.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    // The title view's id is looked up by name at runtime in the android package.
                    // If the lookup fails, the exception is caught.
                    int alertTitleId = parent.context.getResources().getIdentifier("alertTitle", "id", "android");
                    TextView alertTitle = (TextView)alertDialog.getWindow().findViewById(alertTitleId);
                    alertTitle.setTypeface(Typeface.create(((GlobalClass) parent.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ex) {

                }
            } else {
                try{
                    // Here the HTTP call succeeded, so the toast shows a 2xx code, for example
                    // "Error code: 200".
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
        // The refresh runs after success and after both error toasts. The loader is passed on, not
        // hidden, here.
        parent.fetchPageForKey(loader, statusText, 1, parent.pageSize);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        // A failure does not refresh the list; it only hides the loader and reports the error.
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(parent.context, parent.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            parent.showSessionExpired();
        }catch(Exception ex) {

        }
    }
}
