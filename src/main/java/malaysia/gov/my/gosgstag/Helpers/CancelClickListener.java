/*
 * Closes the health dialog without saving, hiding the keyboard first while both fields are still
 * on its window.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final HealthAddDialog owner;
    CancelClickListener(HealthAddDialog ca) {
        owner = ca;
    }
    @Override
    public void onClick(View v) {
        owner.hideKeyboard();
        owner.dismiss();
    }
}
