/*
 * Handles the reply to an application status request. On HTTP success with status "SUCCESS" it
 * shows a non-cancelable dialog with one OK button, then tries to restyle the dialog's message and
 * title with the app-wide typeface from GlobalClass. Other replies toast the HTTP code. Either way
 * it reloads page 1 through owner.loadPage and passes the same loader along. A transport failure
 * hides the loader, toasts, calls showSessionExpired and does not reload.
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

class AppStatusDialogCallback implements Callback<AppStatusResponse> {
    final ServiceRequester owner;
    final AVLoadingIndicatorView loader;

    AppStatusDialogCallback(ServiceRequester owner, AVLoadingIndicatorView loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            AlertDialog alertDialog = new AlertDialog.Builder(owner.context).create();
            // With both cancel routes off, the dialog can only be closed through the OK button and
            // its SelectedInboxDeleteDismissListener.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(owner.context.getResources().getString(R.string.inbox_del_msg));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new SelectedInboxDeleteDismissListener(this));
            alertDialog.show();
            // The message and title views are looked up in the window only after show(), so the
            // styling applies to the dialog being displayed.
            try {
                TextView messageText = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                messageText.setTypeface(Typeface.create(((GlobalClass) owner.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                // The title id is resolved at runtime by name from the platform "android" package.
                // If the lookup or the cast fails, the exception is swallowed and the dialog keeps
                // its default fonts.
                int alert_id = owner.context.getResources().getIdentifier("alertTitle", "id", "android");
                TextView titleText = (TextView) alertDialog.getWindow().findViewById(alert_id);
                titleText.setTypeface(Typeface.create(((GlobalClass) this.owner.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception e2) {
            }
        } else {
            try {
                Toast.makeText(owner.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception e3) {
            }
        }
        // The reload runs after both branches, even after an error toast. The loader is not hidden
        // here; it is handed on to loadPage.
        owner.loadPage(loader, 1, owner.pageSize);
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(owner.context, owner.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            owner.showSessionExpired();
        } catch (Exception e) {
        }
    }
}
