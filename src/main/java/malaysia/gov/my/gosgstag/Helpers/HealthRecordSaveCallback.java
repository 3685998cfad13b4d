/*
 * Handles the reply to ApiRequestHelper.submitHealthRecord the same way HealthRecordCreateCallback
 * handles updates. It shows a confirmation dialog or the HTTP code, then reloads page 1 using the
 * helper's stored page size. A transport failure hides the indicator, shows an error toast and
 * clears the session.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

class HealthRecordSaveCallback
        implements Callback<AppStatusResponse>
{

    HealthRecordSaveCallback(ApiRequestHelper apiHelper, AVLoadingIndicatorView loadingView) {
        this.apiHelper = apiHelper;
        this.loadingView = loadingView;
    }


    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        // The body is read only after isSuccessful() is true, because Retrofit leaves it null for
        // error replies; the status string must then equal "SUCCESS" exactly.
        if ((response.isSuccessful()) && (response.body().getStatusCode().equals("SUCCESS"))) {
            AlertDialog alertDialog = new AlertDialog.Builder(this.apiHelper.context).create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(this.apiHelper.context.getResources().getString(R.string.health_update_msg));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new HealthRecordSaveDismissListener(this));
            alertDialog.show();
            // The title view is found by name after show(); if any lookup fails, the dialog keeps
            // the default font.
            try
            {
                ((TextView)alertDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass)this.apiHelper.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int mainDialogIconId = this.apiHelper.context.getResources().getIdentifier("alertTitle", "id", "android");
                ((TextView)alertDialog.getWindow().findViewById(mainDialogIconId)).setTypeface(Typeface.create(((GlobalClass)this.apiHelper.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            }
            catch (Exception e)
            {

            }
        }
        else {
            try
            {
                // The code shown is the HTTP status, not the body status, so a 200 with a failed
                // body status appears as "Error code: 200".
                Toast.makeText(this.apiHelper.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {

            }
        }

        // Called on both branches, so the list is requested again even after a failed save;
        // fetchPage re-checks the cookie before sending.
        this.apiHelper.fetchPage(this.loadingView, 1, this.apiHelper.pageSize);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try
        {
            // The indicator is hidden first; showSessionExpired then clears the cookie, so the
            // next request from this helper is blocked until a new one is stored.
            this.loadingView.setVisibility(View.GONE);
            Toast.makeText(this.apiHelper.context, this.apiHelper.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            this.apiHelper.showSessionExpired();
        }
        catch (Exception e)
        {

        }
    }

    final ApiRequestHelper apiHelper;
    final AVLoadingIndicatorView loadingView;
}
