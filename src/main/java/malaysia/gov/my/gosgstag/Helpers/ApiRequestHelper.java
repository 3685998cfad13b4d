/*
 * Sends the health screens' Retrofit requests through GlobalClass.apiService, with one public
 * method per endpoint, and each method checks the shared session cookie first. An empty cookie
 * sends nothing and shows the session-expired dialog instead. Otherwise the caller's loading
 * indicator is made visible and the call is enqueued with a callback that keeps this helper and
 * that indicator. Callbacks read the context and pageSize fields directly, so the save callbacks
 * can refresh the list with the page size last stored by fetchPage or fetchPageForKey.
 * showSessionExpired is shared by these senders and by the callbacks' failure paths.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthRecordPayload;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthUpdatePayload;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.HealthFragment;

public class ApiRequestHelper {
    /**
     * Every method casts the application context of this context to GlobalClass, so a context from
     * any other application class throws ClassCastException.
     */
    public ApiRequestHelper(Activity activity, HealthFragment navigator, Context context)
    {
        this.context = context;
        this.activity = activity;
        this.navigator = navigator;
    }

    public void fetchPageForKey(AVLoadingIndicatorView loadingView, String key, int page, int pageSize)
    {
        // Stored before the cookie check, so later refreshes reuse this size even when this
        // request is never sent.
        this.pageSize = pageSize;
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        // An empty cookie means there is no live session; a null cookie would throw
        // NullPointerException here rather than take this branch.
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            // This method never hides the indicator again; only the callback it hands the view to
            // can.
            loadingView.setVisibility(View.VISIBLE);
            // Sends the cookie, the family-member key, the app language and the paging values;
            // FamilyMemberHealthCallback receives this helper and the indicator.
            GlobalClass.apiService.getFamilyMemberHealth(sessionCookie, key, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), page, pageSize).enqueue(new FamilyMemberHealthCallback(this, loadingView));
        }
    }

    public void updateHealthRecord(AVLoadingIndicatorView loadingView, String recordId, HealthRecordPayload payload) {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals("")) {
            showSessionExpired();
        }
        else {
            loadingView.setVisibility(View.VISIBLE);
            // The record id goes both to the endpoint and to UpdateStatusCallback.
            GlobalClass.apiService.updateFamilyHealth(sessionCookie, recordId, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), payload).enqueue(new UpdateStatusCallback(this, loadingView, recordId));
        }
    }

    public void updateUserHealth(AVLoadingIndicatorView loadingView, HealthRecordPayload payload) {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            // HealthRecordCreateCallback shows a confirmation or the HTTP code, then reloads page
            // 1 of the user's own records.
            GlobalClass.apiService.updateUserHealth(sessionCookie, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), payload).enqueue(new HealthRecordCreateCallback(this, loadingView));
        }
    }

    public void submitHealthUpdateFor(AVLoadingIndicatorView loadingView, String recordId, HealthUpdatePayload payload)
    {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            // Shares HealthUpdateCallback with submitHealthUpdate, so both replies are handled
            // alike.
            GlobalClass.apiService.updateFamilyMemberById(sessionCookie, recordId, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), payload).enqueue(new HealthUpdateCallback(this, loadingView));
        }
    }

    /**
     * The callbackValue is passed to the callback unchanged, for use once the delete reply arrives.
     */
    public void deleteFamilyMemberHealth(AVLoadingIndicatorView loadingView, String id, String callbackValue)
    {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            GlobalClass.apiService.deleteFamilyHealth(sessionCookie, id, ((GlobalClass)this.context.getApplicationContext()).getLanguage()).enqueue(new DeleteStatusCallback(this, loadingView, callbackValue));
        }
    }

    public void submitHealthRecordFor(AVLoadingIndicatorView loadingView, String recordId, HealthRecordPayload payload)
    {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            // Creates a record for the family member given by recordId, and AppStatusCallback is
            // given the same id.
            GlobalClass.apiService.createFamilyMemberHealth(sessionCookie, recordId, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), payload).enqueue(new AppStatusCallback(this, loadingView, recordId));
        }
    }

    /**
     * Loads one page of the signed-in user's own records; the save and create callbacks call this
     * with page 1 and the stored pageSize after each reply.
     */
    public void fetchPage(AVLoadingIndicatorView loadingView, int page, int pageSize) {
        this.pageSize = pageSize;
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            GlobalClass.apiService.getUserHealth(sessionCookie, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), page, pageSize).enqueue(new UserHealthCallback(this, loadingView));
        }
    }

    public void submitHealthUpdate(AVLoadingIndicatorView loadingView, HealthUpdatePayload payload)
    {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            GlobalClass.apiService.updateProfileHealth(sessionCookie, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), payload).enqueue(new HealthUpdateCallback(this, loadingView));
        }
    }

    public void submitHealthRecord(AVLoadingIndicatorView loadingView, HealthRecordPayload payload)
    {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            // HealthRecordSaveCallback confirms the save and then reloads page 1 through
            // fetchPage.
            GlobalClass.apiService.createUserHealth(sessionCookie, ((GlobalClass)this.context.getApplicationContext()).getLanguage(), payload).enqueue(new HealthRecordSaveCallback(this, loadingView));
        }
    }

    public void deleteUserHealth(AVLoadingIndicatorView loadingView, String id)
    {
        String sessionCookie = ((GlobalClass)this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals(""))
        {
            showSessionExpired();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            // Unlike deleteFamilyMemberHealth, no extra value travels to the callback.
            GlobalClass.apiService.deleteUserHealth(sessionCookie, id, ((GlobalClass)this.context.getApplicationContext()).getLanguage()).enqueue(new HealthRecordDeleteCallback(this, loadingView));
        }
    }

    /**
     * The cookie is checked but not sent: the BMI request carries only the value and language,
     * shows no loading indicator, and its result goes to BmiCategoryCallback.
     */
    public void getBmiCategory(double value)
    {
        if (((GlobalClass)this.context.getApplicationContext()).getSessionCookie().equals(""))
        {
            showSessionExpired();
        }
        else
        {
            GlobalClass.apiService.getBmiCategory(value, ((GlobalClass)this.context.getApplicationContext()).getLanguage()).enqueue(new BmiCategoryCallback(this));
        }
    }

    /**
     * Clears stored cookies and blanks the session cookie before building the dialog, so every
     * later call on this helper lands here too until a new cookie is set. The dialog is modal and
     * closes only through its OK button.
     */
    final void showSessionExpired()
    {
        ((GlobalClass)this.context.getApplicationContext()).clearCookies(context);
        ((GlobalClass)this.context.getApplicationContext()).setSessionCookie("");
        AlertDialog mainDialog = new AlertDialog.Builder(this.context).create();
        // The title text is wrapped in an HTML font tag so it renders in that color.
        mainDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + this.context.getResources().getString(R.string.app_error) + "</font>"));
        mainDialog.setCancelable(false);
        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.setMessage(this.context.getResources().getString(R.string.session_expired));
        // MainActivityDialogListener receives this helper and handles the OK press.
        mainDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new MainActivityDialogListener(this));
        mainDialog.show();
        // Fonts are applied after show(), once the dialog's views exist; a missing view makes the
        // cast or call throw, and the empty catch leaves the default font.
        try {
            ((TextView)mainDialog.getWindow().findViewById(android.R.id.message)).setTypeface(Typeface.create(((GlobalClass)this.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            // The title view id is resolved by name at run time rather than through a compile-time
            // constant.
            int mainDialogIconId = this.context.getResources().getIdentifier("alertTitle", "id", "android");
            ((TextView)mainDialog.getWindow().findViewById(mainDialogIconId)).setTypeface(Typeface.create(((GlobalClass)this.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Read directly by the callbacks for dialogs, toasts and GlobalClass access.
     */
    Context context;
    Activity activity;
    HealthFragment navigator;
    /**
     * Default page size until a fetch method stores the caller's value.
     */
    int pageSize = 15;
}
