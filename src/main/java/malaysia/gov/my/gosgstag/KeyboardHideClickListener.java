/*
 * Click handler that starts a fresh search in ApplicationMngtActivity. It hides the soft keyboard
 * tied to the application number field, resets currentPage to 1 and asks the activity's loader for
 * that page with the activity's current filter fields.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideClickListener implements View.OnClickListener {

	final ApplicationMngtActivity activity;

	KeyboardHideClickListener(final ApplicationMngtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

        InputMethodManager inputManager = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.activity.appNumEdit.getWindowToken(), 0);
        // The reset comes first so that both this search and later paging start from the first
        // page.
        this.activity.currentPage = 1;
        this.activity.loader.searchPage(this.activity.progressView, this.activity.currentPage, this.activity.pageSize, this.activity.integCode, this.activity.statusCode, this.activity.getAppNumberOrNull(), this.activity.startDate, this.activity.minDate, this.activity.maxDate);
	}
}
