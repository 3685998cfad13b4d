/*
 * Handles the reply to a health record update sent through ApiRequestHelper. An HTTP success whose
 * status code is SUCCESS shows a confirmation dialog that cannot be cancelled; its OK button is
 * handled by HealthUpdateDismissListener. Any other reply toasts the HTTP code. Unlike the delete
 * callback, no list is fetched again; the loader is simply hidden once the reply is handled. A
 * network failure hides the loader, toasts the login error string and calls the helper's session
 * expired handling.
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
import retrofit2.Callback;

class HealthUpdateCallback implements Callback<AppStatusResponse> {

    final ApiRequestHelper handler;
    final AVLoadingIndicatorView loader;

    HealthUpdateCallback(ApiRequestHelper handler, AVLoadingIndicatorView loader) {
        this.handler = handler;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<AppStatusResponse> call, retrofit2.Response<AppStatusResponse> response) {
        // An HTTP success with a status code other than SUCCESS goes to the toast branch, like any
        // HTTP error.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            AlertDialog alertDialog = new AlertDialog.Builder(handler.context).create();
            // Neither the back key nor a touch outside closes the dialog, so the OK button is the
            // only way to leave it.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            String errMsg = handler.context.getResources().getString(R.string.health_update_msg);
            alertDialog.setMessage(errMsg);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new HealthUpdateDismissListener(this));
            alertDialog.show();
            // Apply the app font to the dialog's message and title
            try {
                Typeface currentTypeface = Typeface.create(((GlobalClass) handler.context.getApplicationContext()).getTypeface(), Typeface.NORMAL);
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(currentTypeface);
                // The title view has no public id, so it is resolved by the name alertTitle at run
                // time; if no view is found, the exception that follows is swallowed.
                int textViewId = handler.context.getResources().getIdentifier("alertTitle", "id", "android");
                TextView tv = (TextView) alertDialog.getWindow().findViewById(textViewId);
                tv.setTypeface(currentTypeface);
            } catch (Exception e) {}
        }
        else {
            try {
                Toast.makeText(handler.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e){}
        }
        // Hidden on both paths once the dialog or toast is up, because this callback starts no
        // further request.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            String errMsg = handler.context.getResources().getString(R.string.error_login);
            Toast.makeText(handler.context, errMsg, Toast.LENGTH_LONG).show();
            // The toast goes up before the session expired handling runs, so both are shown,
            // whatever caused the failure.
            handler.showSessionExpired();
        }
        catch (Exception e){}
    }
}
