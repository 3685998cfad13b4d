/*
 * Validates the text typed in the search tabs activity when a search is submitted. Empty input, or
 * input with no letter or digit left after stripping disallowed symbols, shows a non-cancelable
 * error dialog styled with the app typeface. Otherwise it starts SearchTabsActivity again with the
 * cleaned string and current tab, then finishes this one.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchSubmitListener implements View.OnClickListener {
    final SearchTabsActivity activity;

    SearchSubmitListener(SearchTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if( !activity.searchText.getText().toString().equals("") ) {
            String search= activity.searchText.getText().toString();
            // Keeps only ASCII letters, digits, '!', '@' and spaces. For example, "cukai #jalan?"
            // becomes "cukai jalan".
            search = search.replaceAll("[^a-zA-Z\\d!@ ]", "");
            // Requires at least one run of letters or digits, so input such as "!! @" is rejected
            // even though it survives the filter above.
            Pattern p = Pattern.compile("[a-zA-Z\\d]+");
            Matcher m = p.matcher(search);
            if( search.equals("") || !m.find() ) {
                // Hides the keyboard before the error dialog is shown.
                InputMethodManager imm = (InputMethodManager) activity.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.searchText.getWindowToken(), 0);
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + activity.getResources().getString(R.string.error_title) + "</font>"));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(activity.getResources().getString(R.string.search_symbol_str));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new ConfirmDialogDismissListener(this));
                alertDialog.show();
                // Applying the app typeface means looking up the dialog's message and title views
                // by id. If either lookup fails, the exception is swallowed and the dialog keeps
                // its default fonts.
                try {
                    TextView tv = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                    tv.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    int alertTitleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
                    TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(alertTitleId);
                    alertTitle.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                }
                catch(Exception ignored) {}
            }
            else {
                // The new intent is started from the static currentActivity and this activity is
                // finished, so the search reloads as a fresh SearchTabsActivity carrying SEARCHSTR
                // and CURRTAB.
                Intent intent = new Intent(SearchTabsActivity.currentActivity, SearchTabsActivity.class);
                intent.putExtra("SEARCHSTR", search);
                intent.putExtra("CURRTAB", activity.currentTab);
                SearchTabsActivity.currentActivity.startActivity(intent);
                activity.finish();
            }
        }
        else {
            // Empty-input branch. It uses the same dialog setup, but with the empty-search message
            // and a different dismiss listener.
            InputMethodManager imm = (InputMethodManager) activity.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchText.getWindowToken(), 0);
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+activity.getResources().getString(R.string.error_title) + "</font>"));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(activity.getResources().getString(R.string.search_empty_str));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new EmptySearchDismissListener(this));
            alertDialog.show();
            try {
                TextView tv = (TextView) alertDialog.getWindow().findViewById(android.R.id.message);
                tv.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                int alertTitleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
                TextView alertTitle = (TextView) alertDialog.getWindow().findViewById(alertTitleId);
                alertTitle.setTypeface(Typeface.create(((GlobalClass) activity.getApplicationContext()).getTypeface(), Typeface.NORMAL));
            }
            catch(Exception ignored) {}
        }
    }
}
