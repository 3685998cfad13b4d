/*
 * Handles the reply to a profile update made through ProfileManager and reports the outcome both
 * to PersonalDetailsFragment, through onImageUploaded, and to the user. SUCCESS brings up a
 * dismissible profile-updated alert. A body with statusCode ERROR shows its statusDesc under an
 * orange error title. A reply with no body shows the HTTP code in a toast. After show(), the
 * message and title views of each alert get the app typeface from GlobalClass.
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

class ProfileUpdateCallback implements Callback<AppStatusResponse>{
    final ProfileManager outer;
    final PersonalDetailsFragment view;

    ProfileUpdateCallback(ProfileManager outer, PersonalDetailsFragment view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onResponse(Call<AppStatusResponse> call, Response<AppStatusResponse> response) {
        // The fragment is told true before the alert is built, so it is notified even if building
        // the alert throws.
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")){
            view.onImageUploaded(true);

            AlertDialog alertDialog = new AlertDialog.Builder(outer.context).create();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setMessage(outer.context.getResources().getString(R.string.profile_updated));

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new ProfileUpdatedDismissListener(this));


            // The message and title views exist only once show() has run, which is why the
            // typeface lookups come after it.
            alertDialog.show();

            try {
                TextView msgView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                msgView.setTypeface(Typeface.create(((GlobalClass) outer.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                // The title view is found through the framework id alertTitle, resolved by name.
                // If that id or view is missing, the null ends in the empty catch and the default
                // font stays.
                int titleId = outer.context.getResources().getIdentifier("alertTitle", "id", "android");
                TextView titleView = (TextView) alertDialog.getWindow().findViewById(titleId);
                titleView.setTypeface(Typeface.create(((GlobalClass) outer.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));

            } catch (Exception e) {
            }

        }else{
            // This branch covers HTTP errors and also 200 replies whose status is not SUCCESS, and
            // the fragment gets false in both. A 200 with statusCode FAILED produces neither an
            // alert nor a toast.
            view.onImageUploaded(false);
            try {
                // Retrofit gives no parsed body for non-2xx replies, so an HTTP 500 goes to the
                // toast and shows Error code: 500.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("ERROR")) {
                        AlertDialog alertDialog = new AlertDialog.Builder(outer.context).create();
                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + outer.context.getResources().getString(R.string.app_error) + "</font>"));
                        alertDialog.setCancelable(true);
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.setMessage(response.body().getStatusDesc());

                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new ProfileUpdateErrorDismissListener(this));


                        alertDialog.show();
                        TextView msgView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                        msgView.setTypeface(Typeface.create(((GlobalClass) outer.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                        int titleId = outer.context.getResources().getIdentifier("alertTitle", "id", "android");
                        TextView titleView = (TextView) alertDialog.getWindow().findViewById(titleId);
                        titleView.setTypeface(Typeface.create(((GlobalClass) outer.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));

                    }
                } else {
                    Toast.makeText(outer.context, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<AppStatusResponse> call, Throwable t) {
        try {
            // The toast comes before the session-expired dialog in the same try, so an exception
            // from the toast also skips the dialog.
            Toast.makeText(outer.context, outer.context.getResources().getString(R.string.error_login), Toast.LENGTH_LONG).show();

            outer.showSessionExpiredDialog();
        }catch(Exception e){
        }
    }
}
