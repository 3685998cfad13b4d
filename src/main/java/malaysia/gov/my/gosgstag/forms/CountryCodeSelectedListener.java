/*
 * Keeps ChangeMobileFragment.selectedCountryCode equal to the code of the chosen spinner entry;
 * MobileUpdateClickListener later sends that code.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ChangeMobileFragment owner;

    CountryCodeSelectedListener(ChangeMobileFragment changeMobileFragment) {
        owner = changeMobileFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, "+44 UK" loses its leading plus and keeps the first word, giving "44". The
        // text colour change below is wrapped in a try because the spinner's first child may not
        // be a TextView.
        owner.selectedCountryCode = owner.countryCodeAdapter.getItem(position).toString().replaceAll("^\\+", "").split(" ")[0];
        //Change the item color to black
        try{
            ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
        }catch (Exception ex){

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection the code becomes empty.
        owner.selectedCountryCode = "";
    }

}
