/*
 * Handles the server reply to an inbox delete request sent through ServiceRequester. A SUCCESS
 * status shows a confirmation dialog in the app typeface that only OK closes, and any other reply
 * shows a toast with the HTTP code. Either way page 1 of the inbox is reloaded. A transport
 * failure hides the loading indicator, shows a login error toast and turns to session-expired
 * handling.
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

class InboxDeleteCallback implements Callback<AppStatusResponse> {
    final ServiceRequester controller;
    final AVLoadingIndicatorView loadingIndicator;

    InboxDeleteCallback(ServiceRequester controller, AVLoadingIndicatorView loadingIndicator) {
        this.controller = controller;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {

        // An HTTP success whose body status is not SUCCESS also takes the else branch, so its
        // toast reads, for example, "Error code: 200".
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {

            AlertDialog alertDialog = new AlertDialog.Builder(controller.context).create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(controller.context.getResources().getString(R.string.inbox_del_msg2));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new InboxDeleteDismissListener(this));
            alertDialog.show();
            // Font changes run after show() and are wrapped so that a missing message or title
            // view just keeps the default typeface.
            try {
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass)controller.context.getApplicationContext()).getTypeface() , Typeface.NORMAL));
                int alertTitleId = controller.context.getResources().getIdentifier("alertTitle", "id", "android");
                textView = (TextView) alertDialog.getWindow().findViewById(alertTitleId);
                textView.setTypeface(Typeface.create(((GlobalClass)controller.context.getApplicationContext()).getTypeface() , Typeface.NORMAL));
            } catch (Exception ignored) {}


        } else {
            try {
                Toast.makeText(controller.context, "Error code: "+response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
        // Reached from both branches; it restarts at page 1 with the controller's page size so the
        // list reflects the delete.
        controller.loadPage(loadingIndicator, 1, controller.pageSize);

    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            // This path hides the indicator directly, since no page reload is started after a
            // failure.
            loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(controller.context, controller.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            controller.showSessionExpired();
        } catch (Exception ignored) {
        }
    }
}
