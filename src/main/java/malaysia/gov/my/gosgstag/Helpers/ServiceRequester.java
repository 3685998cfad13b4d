/*
 * Sends the inbox requests (mark read, delete one, fetch one, fetch a page, delete selected)
 * through the application's shared API service, each with the session cookie held by GlobalClass.
 * Every request method first checks the cookie, and an empty one opens the session-expired dialog
 * instead of sending. Otherwise the method shows the given loading indicator and enqueues the call
 * with a callback built from this object and that indicator. showSessionExpired clears the stored
 * cookies and shows a non-cancelable alert whose OK button uses MainRedirectDismissListener.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.InboxActivity;
import malaysia.gov.my.gosgstag.R;

public class ServiceRequester {
    /**
     * Used for the application object, resources and dialogs. loadPage casts it to InboxActivity,
     * so paging needs that activity as context.
     */
    Context context;
    private Activity activity;
    /**
     * The size from the latest loadPage call, or 15 before the first one.
     */
    int pageSize = 15;


    public ServiceRequester(Activity act,Context ctx){
        context = ctx;
        activity = act;
    }


    final void updateInboxRead(AVLoadingIndicatorView loadingView, String inboxId) {

        String cookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if (cookie.equals("")) {
            // Returns before the indicator is touched, so nothing is shown as loading on this
            // path.
            showSessionExpired();
            return;
        }

        // The read flag is always sent as true, together with the app's current language.
        loadingView.setVisibility(View.VISIBLE);
        ((GlobalClass)context.getApplicationContext()).apiService.updateInboxRead
                (  cookie,
                        inboxId,
                        true,
                        ((GlobalClass)context.getApplicationContext()).getLanguage()).enqueue(new InboxReadCallback(this,loadingView));
    }

    public void deleteInboxItem(AVLoadingIndicatorView loadingView,String id) {

        String cookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if (cookie.equals("")) {
            showSessionExpired();
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        ((GlobalClass)context.getApplicationContext()).apiService.deleteInbox
                (  cookie,
                        id).enqueue(new InboxDeleteCallback(this,loadingView));
    }

    public void getInboxItem(AVLoadingIndicatorView loadingView,String inboxId) {

        String cookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if (cookie.equals("")) {
            showSessionExpired();
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        ((GlobalClass)context.getApplicationContext()).apiService.getInboxItem
                (  cookie,
                        inboxId).enqueue(new InboxSingleCallback(this,loadingView,inboxId));
    }

    public void loadPage(AVLoadingIndicatorView loadingView,int i,int size) {
        // This is stored before the cookie check, so even a call that is not sent changes
        // pageSize, and the screen's page, from which its rows are numbered.
        pageSize = size;
        ((InboxActivity) context).currentPage = i;

        String cookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if (cookie.equals("")) {
            showSessionExpired();
            return;
        }

        // The page index and size go into the request unchanged; for example, loadPage(view, 2,
        // 15) asks for page 2 with 15 items.
        loadingView.setVisibility(View.VISIBLE);
        ((GlobalClass)context.getApplicationContext()).apiService.getInbox
                (  cookie,
                        i,
                        size).enqueue(new InboxListCallback(this,loadingView));
    }

    public void deleteSelectedInboxItems(AVLoadingIndicatorView loadingView,String systemId) {

        String cookie = ((GlobalClass)context.getApplicationContext()).getSessionCookie();

        if (cookie.equals("")) {
            showSessionExpired();
            return;
        }

        // This request's reply goes to AppStatusDialogCallback rather than an inbox callback.
        loadingView.setVisibility(View.VISIBLE);
        ((GlobalClass)context.getApplicationContext()).apiService.deleteSelectedInbox
                (  cookie,
                        systemId).enqueue(new AppStatusDialogCallback(this,loadingView));

    }

    final void showSessionExpired() {
        ((GlobalClass)context.getApplicationContext()).clearCookies(context);
        ((GlobalClass)context.getApplicationContext()).setSessionCookie("");

        // Cookies are cleared before the dialog is built, so later request methods see an empty
        // cookie and come back here.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(
                Html.fromHtml("<font color='#FF7F27'>"+ context.getResources().getString(R.string.app_error) + "</font>"));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(context.getResources().getString(R.string.session_expired));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",new MainRedirectDismissListener(this));

        // Shown first so the message and title views exist in the window when the code below looks
        // them up.
        alertDialog.show();
        // Any failure while restyling, such as a view not found, is ignored and leaves the default
        // font.
        try{

            TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);

            Typeface face1 =
                    Typeface.create(((GlobalClass)context.getApplicationContext()).getTypeface(), Typeface.NORMAL);

            textView.setTypeface(face1);


            // The title view is found by the platform's "alertTitle" id name at run time.
            int textViewId =
                    context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView textView2 = (TextView) alertDialog.getWindow().findViewById(textViewId);

            Typeface face2 =
                    Typeface.create(((GlobalClass)context.getApplicationContext()).getTypeface(), Typeface.NORMAL);

            textView2.setTypeface(face2);
        }catch (Exception e){}

    }
}
