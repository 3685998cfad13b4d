/*
 * Checks the advanced search dialog's search field after every edit. Empty text shows the
 * empty-word error and moves focus back to the field, while any other text clears the error.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.text.Editable;
import android.text.TextWatcher;

import malaysia.gov.my.gosgstag.R;

class SearchTextWatcher implements TextWatcher {
    final AdvancedSearchDialog dialog;

    SearchTextWatcher(AdvancedSearchDialog advancedSearchDialog) {
        this.dialog = advancedSearchDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty stub — no action required
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty stub — no action required
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().equals("")) {
            dialog.searchInput.setError(dialog.activity.getResources().getString(R.string.search_empty_word));
            dialog.searchInput.requestFocus();
        } else {
            dialog.searchInput.setError(null);
        }
        // Runs in both branches, so the submit button is refreshed after each change to the text.
        dialog.updateSubmitButton();
    }
}
