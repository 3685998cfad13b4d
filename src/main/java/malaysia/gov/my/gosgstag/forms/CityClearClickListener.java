package malaysia.gov.my.gosgstag.forms;

import android.view.View;

class CityClearClickListener implements View.OnClickListener {
    final CityCallback owner;
    CityClearClickListener(CityCallback owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        // Saved so the dismiss listener can restore it if nothing new is picked.
        owner.form.lastPhoneNo = owner.form.corrCityName;

        owner.form.corrCityName = "";

        owner.form.corrCityInput.setText(" ");
        owner.form.corrCityInput.showDropDown();
    }
}
