package malaysia.gov.my.gosgstag.forms;

import android.view.View;
import android.widget.AdapterView;

import malaysia.gov.my.gosgstag.R;

class PermanentCityItemClickListener implements AdapterView.OnItemClickListener {
    final CityCallback owner;

    PermanentCityItemClickListener(CityCallback cityCallback) {
        owner = cityCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Name and ID come from the same position. Choosing a city clears any missing-city error
        // and takes its tag off the missing fields before the postcodes are loaded; true targets the
        // permanent address.
        owner.form.cityName = owner.form.cityAdapter.getItem(position);
        owner.form.cityId = owner.form.cityAdapter.idAt(position);

        owner.form.cityInput.setText(owner.form.cityName);

        //Set Valid Color
        owner.form.cityLabel.setTextColor(owner.form.getResources().getColor(R.color.Black));
        owner.form.cityInput.setBackground(owner.form.getResources().getDrawable((R.drawable.roundedview_boarder3)));
        owner.form.missingCityLabel.setVisibility(View.GONE);
        owner.form.removeMissingField(owner.form.cityInput.getTag().toString());

        owner.form.fetchPostcodes(owner.form.cityAdapter.idAt(position),true);
    }
}
