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
        // and refreshes the field by its tag before selectCity, which gets true for the permanent
        // address.
        owner.form.cityName = owner.form.cityAdapter.getItem(position);
        owner.form.cityId = owner.form.cityAdapter.getIdAt(position);

        owner.form.cityInput.setText(owner.form.cityName);

        //Set Valid Color
        owner.form.cityLabel.setTextColor(owner.form.getResources().getColor(R.color.Black));
        owner.form.cityInput.setBackground(owner.form.getResources().getDrawable((R.drawable.roundedview_boarder3)));
        owner.form.missingCityLabel.setVisibility(View.GONE);
        owner.form.refreshField(owner.form.cityInput.getTag().toString());

        owner.form.selectCity(owner.form.cityAdapter.getIdAt(position),true);
    }
}
