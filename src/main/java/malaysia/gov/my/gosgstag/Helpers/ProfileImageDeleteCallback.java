/*
 * Handles the server reply to a profile image delete request. Every non-failure reply first tells
 * the PersonalDetailsFragment whether removal succeeded. It does this through onImageRemoved,
 * before any error is shown. A reply whose body carries the ERROR status gets an alert built on
 * the ProfileManager context and set in the app typeface. A reply without a body gets a toast with
 * the HTTP code. A transport failure shows a toast and then the session expired dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.PersonalDetailsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileImageDeleteCallback implements Callback<AppStatusResponse>{
    final ProfileManager outer;
    final PersonalDetailsFragment view;

    ProfileImageDeleteCallback(ProfileManager outer, PersonalDetailsFragment view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        // Success needs both an HTTP 2xx and a body status of "SUCCESS". Any other combination
        // falls into the else branch.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            view.onImageRemoved(true);
        }else{
            // The fragment is told of the failure before the dialog or toast is built, so its
            // state updates even if building them throws.
            view.onImageRemoved(false);
            try {
                if (response.body() != null) {
                    // Only an "ERROR" status shows a dialog. A body with any other non-success
                    // status produces neither a dialog nor a toast.
                    if (response.body().getStatusCode().equals("ERROR")) {
                        AlertDialog alertDialog = new AlertDialog.Builder(outer.context).create();
                        // The title text is wrapped in a font tag and parsed by Html.fromHtml, so
                        // the title shows in that colour.
                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + outer.context.getResources().getString(R.string.app_error) + "</font>"));
                        alertDialog.setCancelable(true);
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.setMessage(response.body().getStatusDesc());

                        // The neutral OK button gets an AlertDismissListener built with this
                        // callback.
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new AlertDismissListener(this));


                        alertDialog.show();
                        // The message and title views are looked up only after show(), because the
                        // AlertDialog installs its content views when it is first shown.
                        TextView msgView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                        msgView.setTypeface(Typeface.create(((GlobalClass) outer.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                        // The title TextView has no public constant, so its id is resolved by name
                        // from the android package at run time.
                        int titleId = outer.context.getResources().getIdentifier("alertTitle", "id", "android");
                        TextView titleView = (TextView) alertDialog.getWindow().findViewById(titleId);
                        titleView.setTypeface(Typeface.create(((GlobalClass) outer.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));

                    }
                } else {
                    // With no parsed body, for example on a non-2xx reply, only the HTTP status
                    // code is shown.
                    Toast.makeText(outer.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            // A failed call, such as a network error or an unparseable reply, is treated like a
            // lost session. The toast is shown first and then the ProfileManager's session expired
            // dialog.
            Toast.makeText(outer.context, outer.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();

            outer.showSessionExpiredDialog();
        }catch(Exception e){
        }
    }
}
