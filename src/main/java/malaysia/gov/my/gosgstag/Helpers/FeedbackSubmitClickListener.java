/*
 * Validates the feedback form when submit is clicked. Each missing or invalid field adds its
 * label, on its own line, to an error list. A comment longer than 500 words replaces that list
 * with a single limit message. Any error opens an alert with a close button, styled with the app
 * typeface; otherwise the dialog's submitFeedback sends the form.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

class FeedbackSubmitClickListener implements View.OnClickListener{
    final FeedbackDialog feedback;

    FeedbackSubmitClickListener(FeedbackDialog feedback){
        this.feedback = feedback;
    }

    @Override
    public void onClick(View v) {
        String error = "";
        // An empty selected type or subject counts as not chosen.
        if(feedback.selectedType.equals("")){
            error += feedback.activity.getResources().getString(R.string.feedback_type) + "\n";
        }
        if(feedback.selectedSubject.equals("")){
            error += feedback.activity.getResources().getString(R.string.feedback_subject) + "\n";
        }
        if(feedback.fullNameField.getText().toString().equals("")){
            error += feedback.activity.getResources().getString(R.string.user_fullname) + "\n";
        }
        if(feedback.emailField.getText().toString().equals("")){
            error += feedback.activity.getResources().getString(R.string.user_email) + "\n";
        }
        // The format check runs only for a non-empty email, so a blank email reports only the
        // missing-field line, not both.
        if(!feedback.emailField.getText().toString().equals("") && !FeedbackDialog.isValidEmail(feedback.emailField.getText().toString())){
            error += feedback.activity.getResources().getString(R.string.email_error) + "\n";
        }
        // The comment is trimmed, so whitespace-only text counts as missing.
        if(feedback.commentField.getText().toString().trim().equals("")){
            error += feedback.activity.getResources().getString(R.string.user_comments) + "\n";
        }
        int wordCount = feedback.countWords(feedback.commentField.getText().toString());
        String errorMsg;
        // The word limit wins over missing fields: with 600 words and no name, only comment_max is
        // shown.
        if(!error.equals("") || wordCount > 500){
            if(wordCount > 500) {
                errorMsg = feedback.activity.getResources().getString(R.string.comment_max);
            }else {
                // Example: an empty name and email give missing_info, a newline, then the name and
                // email labels, each on its own line.
                errorMsg = feedback.activity.getResources().getString(R.string.missing_info) + "\n" + error;
            }
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(feedback.activity);
            builder.setMessage(errorMsg)
                    .setTitle(Html.fromHtml("<font color='#FF7F27'>"+feedback.activity.getResources().getString(R.string.app_error)+"</font>"))
                    .setNeutralButton(feedback.activity.getResources().getString(R.string.close_btn), new DialogCancelListener(this));

            // Create the AlertDialog object
            AlertDialog nameDialog = builder.create();
            // show() must run before the message and title views can be found; any failure while
            // showing or restyling is ignored.
            try {
                nameDialog.show();
                TextView textView = (TextView) nameDialog.getWindow().findViewById(android.R.id.message);
                textView.setTypeface(Typeface.create(((GlobalClass)feedback.context.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int textViewId = feedback.activity.getResources().getIdentifier("alertTitle", "id", "android");
                TextView tv = (TextView) nameDialog.getWindow().findViewById(textViewId);
                tv.setTypeface(Typeface.create(((GlobalClass)feedback.activity.getApplicationContext()).getTypeface(),Typeface.NORMAL));
            }catch(Exception e){
            }
        }else {
            feedback.submitFeedback();
        }
    }
}
