/*
 * Settles the permanent city field when its dropdown closes after a clearing tap with no pick. If
 * PermanentCityClearClickListener saved a previous city in lastPhoneNo, that name comes back with
 * the valid styling, and the field's tag leaves the missing fields. If the saved value is empty,
 * the field gets the error styling and the missing-city hint, and its tag joins the missing
 * fields.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.R;

class PermanentCityDismissListener implements android.widget.AutoCompleteTextView.OnDismissListener{
    final CityCallback owner;

    PermanentCityDismissListener(CityCallback cityCallback) {
        owner = cityCallback;
    }

    public void onDismiss() {
        // A non-empty cityName means a city was picked, and PermanentCityItemClickListener has
        // already styled the field. The popup check skips dismissals while the list is still open.
        if(owner.form.cityName.equals("")){
            if(!owner.form.cityInput.isPopupShowing()){
                if(!owner.form.lastPhoneNo.equals("")){
                    owner.form.cityName = owner.form.lastPhoneNo;
                    owner.form.cityInput.setText(owner.form.cityName);

                    //Set Valid Color
                    owner.form.cityLabel.setTextColor(owner.form.getResources().getColor(R.color.Black));
                    owner.form.cityInput.setBackground(owner.form.getResources().getDrawable((R.drawable.roundedview_boarder3)));
                    owner.form.missingCityLabel.setVisibility(View.GONE);
                    owner.form.removeMissingField(owner.form.cityInput.getTag().toString());
                }else{
                    //Set Error Color
                    owner.form.cityLabel.setTextColor(owner.form.getResources().getColor(R.color.SeaRed));
                    owner.form.cityInput.setBackground(owner.form.getResources().getDrawable((R.drawable.roundedview_boarder4)));
                    owner.form.missingCityLabel.setVisibility(View.VISIBLE);
                    owner.form.addMissingField(owner.form.cityInput.getTag().toString());
                }

            }
        }

    }
}
