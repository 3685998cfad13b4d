/*
 * Handles the Retrofit reply to a subscription request. A response first hides the progress view.
 * A SUCCESS reply then shows a non-cancellable thank-you dialog with the subs_done message. Any
 * other reply shows a non-cancellable error dialog whose message is the server's statusDesc, or
 * the app_error string when there is no body. Both dialogs set the app typeface from GlobalClass
 * on their message and title, and a network failure only shows an app_error toast.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.SubscriptionResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubscriptionCallback implements Callback<SubscriptionResponse>
{
    final Subscription subscription;


    SubscriptionCallback(Subscription subscription2)
    {
        subscription = subscription2;
    }

    @Override
    public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response)
    {
        subscription.progress.setVisibility(View.GONE);
        // A successful HTTP response with a non-SUCCESS status also reaches the error dialog,
        // where its statusDesc is shown.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS"))
        {
            AlertDialog alertDialog = new AlertDialog.Builder(subscription).create();
            alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + subscription.getResources().getString(R.string.thank_you) + "</font>"));
            // Neither back press nor an outside touch closes the dialog, so only the OK button
            // does.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(subscription.getResources().getString(R.string.subs_done));
            // The OK button uses FeedbackDismissListener, built from this callback.
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new FeedbackDismissListener(SubscriptionCallback.this));
            // show() comes before the font changes because the dialog's message and title views
            // are found in its window only once it has been shown.
            alertDialog.show();
            // Font changes are best effort: a missing view or failed cast is caught, and any fonts
            // not yet set stay at their defaults.
            try
            {
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                Typeface font = Typeface.create(((GlobalClass) subscription.getApplicationContext()).getTypeface(), Typeface.NORMAL);
                textView.setTypeface(font);
                // The title view is found by the platform id name alertTitle at run time;
                // getIdentifier returns 0 when no such id exists.
                int dividerId = subscription.getResources().getIdentifier("alertTitle", "id", "android");
                View divider = alertDialog.getWindow().findViewById(dividerId);
                TextView title = (TextView) divider;
                title.setTypeface(Typeface.create(((GlobalClass) subscription.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception e)
            {
            }
        } else
        {
            AlertDialog alertDialog = new AlertDialog.Builder(subscription).create();
            alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + subscription.getResources().getString(R.string.error_title) + "</font>"));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            // an unsuccessful HTTP response carries no body
            String statusDesc = response.body() != null ? response.body().getStatusDesc()
                    : subscription.getResources().getString(R.string.app_error);
            alertDialog.setMessage(statusDesc);
            // The error dialog's OK button uses SubscriptionDialogOkListener, which only dismisses
            // it.
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new SubscriptionDialogOkListener(SubscriptionCallback.this));
            alertDialog.show();
            try
            {
                TextView textView = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                Typeface font = Typeface.create(((GlobalClass) subscription.getApplicationContext()).getTypeface(), Typeface.NORMAL);
                textView.setTypeface(font);
                int dividerId = subscription.getResources().getIdentifier("alertTitle", "id", "android");
                View divider = alertDialog.getWindow().findViewById(dividerId);
                TextView title = (TextView) divider;
                title.setTypeface(Typeface.create(((GlobalClass) subscription.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            } catch (Exception e)
            {
            }
        }
    }

    @Override
    public void onFailure(Call<SubscriptionResponse> call, Throwable t)
    {
        // A failure shows only the toast, with no dialog.
        try
        {
            subscription.progress.setVisibility(View.GONE);
            Toast.makeText(subscription, subscription.getResources().getString(R.string.app_error), Toast.LENGTH_LONG).show();
        } catch (Exception e)
        {
        }
    }
}
