package malaysia.gov.my.gosgstag.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.AddMemberPayload;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;
import malaysia.gov.my.gosgstag.forms.AddFamilyMemberFragment;

/**
 * Sends the family member API calls: the paged member list, adding and updating a member, and the
 * OKU lookup by identity number. Every call checks the session cookie held by GlobalClass first.
 */
public class FamilyMemberRequestHelper {
    Context context;
    Activity activity;
    /**
     * Receives the OKU details found by fillFromIdentity. Null on screens that never ask for them.
     */
    AddFamilyMemberFragment listener;

    /**
     * The context's application context must be a GlobalClass, because every method casts it.
     */
    public FamilyMemberRequestHelper(Activity activity, Context context, AddFamilyMemberFragment listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The context must be a FamilyMembersActivity, which FamilyMembersCallback hands the page to.
     */
    public void fetchPage(AVLoadingIndicatorView loadingView, int page, int pageSize) {
        String sessionCookie = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        // An empty cookie shows the session-expired dialog instead of sending a request.
        if (sessionCookie.equals("")) {
            showSessionExpired();
            return;
        }
        // The callback hides the loader on every outcome.
        loadingView.setVisibility(View.VISIBLE);
        GlobalClass.apiService.getFamilyMemberList(sessionCookie, page, pageSize, ((GlobalClass) this.context.getApplicationContext()).getLanguage())
                .enqueue(new FamilyMembersCallback(this, loadingView));
    }

    public void addMember(AVLoadingIndicatorView loadingView, AddMemberPayload payload) {
        String sessionCookie = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals("")) {
            showSessionExpired();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        GlobalClass.apiService.createFamilyMember(sessionCookie, ((GlobalClass) this.context.getApplicationContext()).getLanguage(), payload)
                .enqueue(new FamilyMemberCreateCallback(this, loadingView));
    }

    public void updateMember(AVLoadingIndicatorView loadingView, FamilyMemberItem member) {
        String sessionCookie = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals("")) {
            showSessionExpired();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        GlobalClass.apiService.updateFamilyMember(sessionCookie, ((GlobalClass) this.context.getApplicationContext()).getLanguage(), member)
                .enqueue(new FamilyMemberUpdateCallback(this, loadingView));
    }

    /**
     * Looks up the OKU registration of the given identity number. The result, or null, goes to
     * the listener through OkuResourceCallback.
     */
    public void fillFromIdentity(AVLoadingIndicatorView loadingView, String idNumber) {
        String sessionCookie = ((GlobalClass) this.context.getApplicationContext()).getSessionCookie();
        if (sessionCookie.equals("")) {
            showSessionExpired();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        GlobalClass.apiService.getOkuStatusFamily(sessionCookie, idNumber)
                .enqueue(new OkuResourceCallback(this, loadingView));
    }

    /**
     * Cookies and the stored session cookie are cleared before the dialog, so any later call
     * through this helper also stops at its check.
     */
    final void showSessionExpired() {
        ((GlobalClass) context.getApplicationContext()).clearCookies(context);
        ((GlobalClass) context.getApplicationContext()).setSessionCookie("");

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + context.getResources().getString(R.string.app_error) + "</font>"));
        // It cannot be cancelled, so the OK button with FamilyReturnToMainListener is the only way
        // out.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(context.getResources().getString(R.string.session_expired));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new FamilyReturnToMainListener(this));
        alertDialog.show();
        // Font styling is best effort; if a view is missing, only the styling is skipped.
        try {
            TextView msgView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
            msgView.setTypeface(Typeface.create(((GlobalClass) context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleView = (TextView) alertDialog.getWindow().findViewById(titleId);
            titleView.setTypeface(Typeface.create(((GlobalClass) context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
        } catch (Exception e) {
        }
    }
}
