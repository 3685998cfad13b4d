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
import retrofit2.Callback;

/**
 * Result of saving the user's own blood type, weight, height and BMI. On success, shows an
 * informational dialog with health_update_msg. An error response shows its code, and a network
 * failure is treated as an expired session.
 */
class AppStatusCallback2 implements Callback<AppStatusResponse> {

    final ApiRequestHelper handler;
    final AVLoadingIndicatorView loader;

    AppStatusCallback2(ApiRequestHelper handler, AVLoadingIndicatorView loader) {
        this.handler = handler;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<AppStatusResponse> call, retrofit2.Response<AppStatusResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            AlertDialog alertDialog = new AlertDialog.Builder(handler.context).create();
            // Only the OK button closes the dialog; an AlertDialog button dismisses it by itself.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(handler.context.getResources().getString(R.string.health_update_msg));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (DialogInterface.OnClickListener) null);
            alertDialog.show();
            // Apply the app font to the dialog's message and title
            try {
                Typeface currentTypeface = Typeface.create(((GlobalClass) handler.context.getApplicationContext()).getTypeface(), Typeface.NORMAL);
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(currentTypeface);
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
        // Hidden for both successful and error responses.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(retrofit2.Call<AppStatusResponse> call, Throwable t) {
        try {
            loader.setVisibility(View.GONE);
            Toast.makeText(handler.context, handler.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();
            handler.showSessionExpired();
        }
        catch (Exception e){}
    }
}
