/*
 * Handles the server's reply to a health record delete sent through ApiRequestHelper. An HTTP
 * success whose status code is SUCCESS shows a confirmation dialog that cannot be cancelled, drawn
 * in the app font. Any other reply toasts the HTTP code. Either way the list is fetched again from
 * page 1 with the helper's page size, so it reflects the server. A network failure hides the
 * loader, toasts the login error and hands over to the helper's session expired handling.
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

class HealthRecordDeleteCallback implements Callback<AppStatusResponse> {
    final ApiRequestHelper helper;
    final AVLoadingIndicatorView loadingIndicator;

    HealthRecordDeleteCallback(ApiRequestHelper apiRequestHelper, AVLoadingIndicatorView aVLoadingIndicatorView) {
        this.helper = apiRequestHelper;
        this.loadingIndicator = aVLoadingIndicatorView;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        // Both checks are needed: an HTTP 200 can still carry a status code other than SUCCESS,
        // and that case falls to the toast branch.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            AlertDialog dialog = new AlertDialog.Builder(this.helper.context).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(this.helper.context.getResources().getString(R.string.health_del_msg));
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new HealthRecordDeleteDismissListener(this));
            dialog.show();
            // The dialog's message and title views exist only after show(), so the font is applied
            // here; a missing view throws and the catch keeps the default font.
            try {
                ((TextView) dialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) this.helper.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                // The title view is found by the framework's alertTitle name at run time, since it
                // has no public id constant.
                TextView textView = (TextView) dialog.getWindow().findViewById(this.helper.context.getResources().getIdentifier("alertTitle", "id", "android"));
                Typeface tf = ((GlobalClass) this.helper.context.getApplicationContext()).getTypeface();
                textView.setTypeface(Typeface.create(tf, Typeface.NORMAL));
            } catch (Exception e) {
            }
        } else {
            try {
                Toast.makeText(this.helper.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
            }
        }
        // Runs after both branches. It passes the loader on to fetchPage rather than hiding it, so
        // page 1 is requested again with the helper's current page size.
        this.helper.fetchPage(this.loadingIndicator, 1, this.helper.pageSize);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable th) {
        try {
            this.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(this.helper.context, this.helper.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            // Any transport failure, not only an expired session, ends in the helper's session
            // expired handling.
            this.helper.showSessionExpired();
        } catch (Exception e) {
        }
    }
}
