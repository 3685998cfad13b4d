/*
 * Handles the reply to an update request made through ApiRequestHelper. On a "SUCCESS" body status
 * it shows a blocking alert with the update message, closed by OkClickListener; other replies
 * toast the HTTP status. Each reply then reloads page 1 for the same tag and passes the loading
 * view on to that fetch. A network failure hides the loading view, shows the login error message
 * and calls showSessionExpired.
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

class UpdateStatusCallback implements Callback<AppStatusResponse> {
    final ApiRequestHelper owner;
    final AVLoadingIndicatorView loadingView;
    /**
     * Identifies the list that fetchPageForKey reloads once the reply is handled.
     */
    final String tag;
    UpdateStatusCallback(ApiRequestHelper mb, AVLoadingIndicatorView lv, String s) {
        owner = mb;
        loadingView = lv;
        tag = s;
    }
    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        AlertDialog alertDialog;
        int resId;
        TextView textView;
        if(response.isSuccessful()) {
            if(response.body().getStatusCode().equals("SUCCESS")) {
                alertDialog = new AlertDialog.Builder(owner.context).create();
                // Back and outside taps are ignored, leaving OK as the only way out.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(owner.context.getResources().getString(R.string.health_update_msg));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new OkClickListener(this));
                alertDialog.show();
                // Restyling needs the shown dialog's window; the title view is looked up by the
                // framework id name "alertTitle". A failed lookup leaves default fonts on the
                // alert already shown.
                try {
                    textView = (TextView) (alertDialog.getWindow()).findViewById(android.R.id.message);
                    textView.setTypeface(Typeface.create(((GlobalClass)owner.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    resId = owner.context.getResources().getIdentifier("alertTitle", "id", "android");
                    textView = (TextView) alertDialog.getWindow().findViewById(resId);
                    textView.setTypeface(Typeface.create(((GlobalClass)owner.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception ex) {}
            } else {
                try {
                    // The request itself succeeded here, so the toast carries a success HTTP code
                    // even though the body status was not SUCCESS.
                    Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                } catch (Exception ex) {}
            }
        } else {
            try {
                // A 404 reply, for instance, reads "Error code: 404".
                Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
        // Reached after every reply, refreshing from page 1 with owner.pageSize.
        owner.fetchPageForKey(loadingView, tag, 1, owner.pageSize);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            // Hidden here since, unlike onResponse, nothing fetches afterwards to take over the
            // loading view.
            loadingView.setVisibility(View.GONE);
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.error_login),
                    Toast.LENGTH_LONG).show();
            owner.showSessionExpired();
        } catch (Exception ex) {}
    }
}
