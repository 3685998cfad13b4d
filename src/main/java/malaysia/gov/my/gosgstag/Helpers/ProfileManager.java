/*
 * Wraps the authenticated profile API calls and the session-expired dialog they share. Each
 * request method reads the session cookie from GlobalClass. When the cookie is empty, it shows the
 * session-expired dialog and returns without a request. Otherwise it enqueues a Retrofit call with
 * the current language and a callback that receives this manager, plus the fragment to update
 * where there is one. The callbacks reach back through context, activity and
 * showSessionExpiredDialog, so both fields must stay valid until responses arrive.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.User;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.PersonalDetailsFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileManager {

    /**
     * Used for resources, GlobalClass access and dialogs; activity is used by callbacks for casts
     * and below for the title lookup.
     */
    Context context;
    Activity activity;

    public ProfileManager(Activity activity, Context context) {

        this.context = context;
        this.activity = activity;

    }

    /**
     * Clears the cookies and stores an empty session cookie before showing the dialog, so any
     * later request from this class takes the empty-cookie branch instead of calling the server.
     * Back and outside touches cannot dismiss it; its OK button restarts at MainActivity.
     */
    final void showSessionExpiredDialog() {
        AlertDialog alert1;
        ((GlobalClass) context.getApplicationContext()).clearCookies(context);
        ((GlobalClass) context.getApplicationContext()).setSessionCookie("");
        alert1 = new AlertDialog.Builder(context).create();
        alert1.setTitle(Html.fromHtml("<font color='#FF7F27'>" + context.getResources().getString(R.string.app_error) + "</font>"));
        alert1.setCancelable(false);
        alert1.setCanceledOnTouchOutside(false);
        alert1.setMessage(context.getResources().getString(R.string.session_expired));
        alert1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new SessionExpiredClickListener(this));
        alert1.show();
        // Applied after show() because the dialog's views exist only then; if the title lookup
        // finds nothing, the exception is swallowed and the default font stays.
        try {
            ((TextView) alert1.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass) context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            int textViewId = activity.getResources().getIdentifier("alertTitle", "id", "android");
            ((TextView) alert1.getWindow().findViewById(textViewId)).setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception ex) {

        }
    }

    public void getUserProfile() {

        String sessionCookie = ((GlobalClass) context.getApplicationContext()).getSessionCookie();

        // An empty cookie means there is no usable session, so no request is sent.
        if (sessionCookie.equals("")) {
            this.showSessionExpiredDialog();
            return;
        }

        GlobalClass.apiService.getUserProfile(sessionCookie, ((GlobalClass) context.getApplicationContext()).getLanguage())
                .enqueue(new UserProfileCallback(this));

    }

    public void uploadProfileImage(File file, String fileName, String imageFileExt, PersonalDetailsFragment fragment) {

        MultipartBody.Part body = null;
        // With a null file, body stays null and is passed to the upload call as is.
        if (file != null) {

            String fileType = imageFileExt.trim().toLowerCase();

            RequestBody requestFile = null;

            // Only jpg, jpeg and png get a media type, matched after trimming and lowercasing, so
            // " PNG " maps to image/png; any other extension leaves requestFile null.
            switch (fileType) {
                case "jpg":
                    requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    break;
                case "jpeg":
                    requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    break;
                case "png":
                    requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                    break;
            }

            // MultipartBody.Part is used to send also the actual file name
            body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        }

        // The cookie is checked only after the part is built, so the file setup runs even when the
        // session has expired.
        String sessionCookie = ((GlobalClass) context.getApplicationContext()).getSessionCookie();

        if (sessionCookie.equals("")) {
            this.showSessionExpiredDialog();
            return;
        }

        GlobalClass.apiService.uploadUserImage(sessionCookie, body, ((GlobalClass) activity.getApplicationContext()).getLanguage())
                .enqueue(new ProfileImageUploadCallback(this, fragment));

    }

    public void deleteUserImage(PersonalDetailsFragment fragment) {

        String sessionCookie = ((GlobalClass) context.getApplicationContext()).getSessionCookie();

        if (sessionCookie.equals("")) {
            this.showSessionExpiredDialog();
            return;
        }

        GlobalClass.apiService.deleteUserImage(sessionCookie, ((GlobalClass) context.getApplicationContext()).getLanguage())
                .enqueue(new ProfileImageDeleteCallback(this, fragment));

    }

    public void updateUserProfile(User user, PersonalDetailsFragment fragment) {

        String sessionCookie = ((GlobalClass) context.getApplicationContext()).getSessionCookie();

        if (sessionCookie.equals("")) {
            this.showSessionExpiredDialog();
            return;
        }

        GlobalClass.apiService.updateProfile(sessionCookie, ((GlobalClass) context.getApplicationContext()).getLanguage(), user)
                .enqueue(new ProfileUpdateCallback(this, fragment));

    }

    public void updateMobileNumber(final String mobileNumber) {

        String sessionCookie = ((GlobalClass) context.getApplicationContext()).getSessionCookie();

        if (sessionCookie.equals("")) {
            this.showSessionExpiredDialog();
            return;
        }

        // The number travels with the callback so it can be shown on the profile screen once the
        // server confirms it.
        GlobalClass.apiService.updatePhone(sessionCookie, ((GlobalClass) context.getApplicationContext()).getLanguage(), mobileNumber)
                .enqueue(new MobileUpdateCallback(this, mobileNumber));

    }

}
