/*
 * Checks the search tabs query when enter or done is pressed. An empty query, or one with no
 * letter or digit after stripping, gets a non-cancellable error dialog. Any other query reopens
 * SearchTabsActivity with the stripped query and current tab, then finishes this one. Both dialogs
 * hide the keyboard first and try to apply the app typeface after showing.
 */
package malaysia.gov.my.gosgstag;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchTabsEditorListener implements TextView.OnEditorActionListener {
    final SearchTabsActivity owner;

    SearchTabsEditorListener(SearchTabsActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only key-down events are handled
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
            return true;

        // Hardware enter and the done action take the same path; other actions return false.
        boolean keypadEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

        if (keypadEnter || actionId == EditorInfo.IME_ACTION_DONE) {
            // Blank search text shows an error
            if (owner.searchText.getText().toString().equals("")) {
                // The keyboard is hidden so it does not cover the error dialog.
                InputMethodManager inputManager = (InputMethodManager)
                        owner.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(owner.searchText.getWindowToken(), 0);

                // Creating an alert dialog if we have a empty entry
                AlertDialog errorDialog = new AlertDialog.Builder(owner).create();
                errorDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"
                        + owner.getResources().getString(R.string.error_title) + "</font>"));
                // Only the OK button can close it; back and outside taps do nothing.
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.setMessage(owner.getResources().getString(R.string.search_empty_str));
                errorDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DismissDialogListener(this));

                errorDialog.show();

                // Restyling is best effort: if a view lookup fails, the exception is swallowed and
                // the dialog keeps its default fonts. The title id is looked up by name in the
                // platform package because this is the platform AlertDialog.
                try {
                    TextView tvMsg = (TextView) errorDialog.getWindow().findViewById(android.R.id.message);
                    tvMsg.setTypeface(Typeface.create(((GlobalClass) owner.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    int titleId = owner.getResources().getIdentifier("alertTitle", "id", "android");
                    TextView tvTitle = (TextView) errorDialog.getWindow().findViewById(titleId);
                    tvTitle.setTypeface(Typeface.create(((GlobalClass) owner.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                } catch (Exception e) {
                }

            } else {
                // Strip everything except letters, digits, '!', '@' and spaces
                String pattern = "[^a-zA-Z\\d!@ ]";
                // For example, "#a-b c!" becomes "ab c!" and "#@!" becomes "@!". The result is
                // what gets searched.
                String escapePattern = owner.searchText.getText().toString().replaceAll(pattern, "");

                String stringPattern = "[a-zA-Z\\d]+";
                Pattern patternA = Pattern.compile(stringPattern);
                // A find() match proves at least one letter or digit remains, so "@!" fails here
                // while "a@" passes.
                Matcher matcher = patternA.matcher(escapePattern);

                // Requires at least one letter or digit
                if (escapePattern.equals("") || !matcher.find()) {
                    InputMethodManager inputManager = (InputMethodManager)
                            owner.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(owner.searchText.getWindowToken(), 0);

                    // Creating an alert dialog if the entry has only symbols
                    AlertDialog errorDialog = new AlertDialog.Builder(owner).create();
                    errorDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"
                            + owner.getResources().getString(R.string.error_title) + "</font>"));
                    errorDialog.setCancelable(false);
                    errorDialog.setCanceledOnTouchOutside(false);
                    errorDialog.setMessage(owner.getResources().getString(R.string.search_symbol_str));
                    errorDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogDismissListener(this));

                    errorDialog.show();

                    try {
                        TextView tvMsg = (TextView) errorDialog.getWindow().findViewById(android.R.id.message);
                        tvMsg.setTypeface(Typeface.create(((GlobalClass) owner.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                        int titleId = owner.getResources().getIdentifier("alertTitle", "id", "android");
                        TextView tvTitle = (TextView) errorDialog.getWindow().findViewById(titleId);
                        tvTitle.setTypeface(Typeface.create(((GlobalClass) owner.getApplicationContext()).getTypeface(), Typeface.NORMAL));
                    } catch (Exception e) {
                    }
                } else {
                    // The new screen is launched from the static currentActivity rather than the
                    // owner, carrying the stripped query and current tab.
                    Intent intent = new Intent(SearchTabsActivity.currentActivity, SearchTabsActivity.class);

                    intent.putExtra("SEARCHSTR", escapePattern);
                    intent.putExtra("CURRTAB", owner.currentTab);

                    SearchTabsActivity.currentActivity.startActivity(intent);
                    // Finishing the owner leaves only the new instance on the stack.
                    owner.finish();
                }
            }
            // Done and enter are always consumed, whether a dialog was shown or a new search
            // started.
            return true;
        }
        return false;
    }
}
