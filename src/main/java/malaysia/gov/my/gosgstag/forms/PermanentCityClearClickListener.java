/*
 * Handles a tap on the permanent city field: it saves the current city in lastPhoneNo for
 * PermanentCityDismissListener, blanks cityName, puts a space in the field and opens the dropdown.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class PermanentCityClearClickListener implements View.OnClickListener {
    final CityCallback owner;

    PermanentCityClearClickListener(CityCallback cityCallback) {
        owner = cityCallback;
    }

    @Override
    public void onClick(View v) {
        // lastPhoneNo is the same form field the corresponding-state clear tap writes to.
        owner.form.lastPhoneNo = owner.form.cityName;
        owner.form.cityName = "";
        owner.form.cityInput.setText(" ");
        owner.form.cityInput.showDropDown();
    }
}
