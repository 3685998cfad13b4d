/*
 * Handles the server reply to an application delete request made through ApiCallHelper. On a
 * SUCCESS reply it shows a confirmation dialog in the app typeface. In every reply case it then
 * reloads the first page of results using the filters stored on the controller. A transport
 * failure goes to the controller's session-expired handling instead.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppDeleteCallback implements Callback<AppStatusResponse> {
    final ApiCallHelper controller;
    final AVLoadingIndicatorView loadingIndicator;

    AppDeleteCallback(ApiCallHelper controller, AVLoadingIndicatorView loadingIndicator) {
        this.controller = controller;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {

        // An HTTP error or a body status other than SUCCESS skips the dialog but still falls
        // through to the reload below.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            AlertDialog alertDialog = new AlertDialog.Builder(controller.context).create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(controller.context.getResources().getString(R.string.app_del_msg));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new AppDeleteDismissListener(this));
            alertDialog.show();
            // Restyling comes after show() so the message and title views exist in the dialog
            // window; any failure during the lookup leaves the default font.
            try {
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass)controller.context.getApplicationContext()).getTypeface() , Typeface.NORMAL));
                int alertTitleId = controller.context.getResources().getIdentifier("alertTitle", "id", "android");
                textView = (TextView) alertDialog.getWindow().findViewById(alertTitleId);
                textView.setTypeface(Typeface.create(((GlobalClass)controller.context.getApplicationContext()).getTypeface() , Typeface.NORMAL));
            } catch (Exception ignored) {}
        }

        // Runs whatever the outcome and always restarts at page 1 with the controller's current
        // page size, filter type and value, date range, status and keyword.
        controller.searchPage(loadingIndicator, 1, controller.pageSize, controller.filterType,
                controller.filterValue, controller.fromDate, controller.toDate, controller.status,
                controller.keyword);

    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            controller.showSessionExpired();
        } catch (Exception ignored) {
        }
    }
}
