package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

class CorrespondingCityItemClickListener implements AdapterView.OnItemClickListener {
    final CityCallback owner;

    CorrespondingCityItemClickListener(CityCallback cityCallback) {
        owner = cityCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the permanent city, no validation styling changes here. False directs the postcode
        // lookup at the corresponding address.
        owner.form.corrCityName = owner.form.corrCityAdapter.getItem(position);
        owner.form.corrCityId = owner.form.corrCityAdapter.idAt(position);

        owner.form.corrCityInput.setText(owner.form.corrCityName);
        owner.form.fetchPostcodes(owner.form.corrCityAdapter.idAt(position),false);
    }
}
