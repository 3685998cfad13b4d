package malaysia.gov.my.gosgstag.forms;

import android.widget.AutoCompleteTextView;

class CityDismissListener implements AutoCompleteTextView.OnDismissListener {
    final CityCallback owner;
    CityDismissListener(CityCallback owner) { this.owner = owner; }

    @Override
    public void onDismiss() {

        // When the popup closes with no city chosen, the value saved by the clear click is
        // restored.
        if(owner.form.corrCityName.equals("")) {
            if (!owner.form.corrCityInput.isPopupShowing()) {

                owner.form.corrCityName = owner.form.lastPhoneNo;

                owner.form.corrCityInput.setText(owner.form.corrCityName);
            }
        }
    }
}
